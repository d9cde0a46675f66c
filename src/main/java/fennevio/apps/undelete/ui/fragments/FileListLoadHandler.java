/*
 * Takes the scanned file list as a one-argument callback, works out whether every file is an
 * image, and passes that flag and the list to PurchaseDialogs.showUnlockDialog$default. On the
 * thread UiThread reports, it calls directly with a ScanStartAction. From any other thread it
 * posts a FileListLoadRunnable, which uses a ScanFinishAction. Both routes end with
 * ScanActivity.runWizardRestore on the same list.
 */
package fennevio.apps.undelete.ui.fragments;

import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.utils.async.TaskRunner;
import tiny.lib.misc.UiThread;

final class FileListLoadHandler extends Lambda implements Function1 {

    final FileListFragment fragment;

    FileListLoadHandler(FileListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object files) {
        handleFiles((List) files);
        return Unit.INSTANCE;
    }

    public final void handleFiles(List<? extends FileObject> files) {
        // Starts true, so an empty list counts as images only. The loop clears it at the first
        // non-image file; for example, [image, video] stops at the video with false.
        boolean imagesOnly = true;
        Intrinsics.checkParameterIsNotNull(files, "files");
        for (FileObject file : files) {
            if (file.getType().category != FileCategory.IMAGES) {
                imagesOnly = false;
                break;
            }
        }
        TaskRunner.Companion.get();
        // Thread identity decides the route, and both routes carry the same flag and list.
        if (Intrinsics.areEqual(Thread.currentThread(), UiThread.getThread())) {
            // 30 is the default mask for the four zero arguments
            PurchaseDialogs.showUnlockDialog$default(fragment, imagesOnly, 0, 0, 0, 0,
                    (Function0) new ScanStartAction(this, imagesOnly, files), 30);
        } else {
            UiThread.post((Runnable) new FileListLoadRunnable(this, imagesOnly, files));
        }
    }
}
