/*
 * Starts the scan of one found file by passing it to the fragment's startScan along with the deep
 * scan's shared single-thread executor. FileFoundCallback creates it and runs it through
 * JobApi19.withFragment.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.FileObject;

import java.util.concurrent.ExecutorService;

final class FileScanTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final FileFoundCallback parent;
    final FileObject file;

    public final void scanFile() {
        BaseRestoreSupportFragment baseRestoreSupportFragment = this.parent.parent.parent.parent.fragment;
        ExecutorService executorService = this.parent.parent.executor;
        // The executor is read from VolumeScanConfigurer, and a null executor fails here before
        // startScan is reached.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(executorService, "executor");
        baseRestoreSupportFragment.startScan(executorService, this.file);
    }

    @Override
    public Object invoke() {
        scanFile();
        return kotlin.Unit.INSTANCE;
    }

    FileScanTask(FileFoundCallback fileFoundCallback, FileObject fileObject) {
        super(0);
        this.parent = fileFoundCallback;
        this.file = fileObject;
    }
}
