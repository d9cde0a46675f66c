/*
 * Takes the list of files to show and has the fragment show the unlock dialog; the dialog's
 * completion action hands the files to the ScanActivity. It first works out whether every file is
 * in the IMAGES category and passes that flag along. On the main thread the dialog is shown
 * directly; from any other thread a DeferredFilesUpdate is posted to do it.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;

import java.util.List;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.ExFactory;

final class FileListResultHandler extends Lambda implements Function1 {
    final FileListFragment $receiver;

    @Override
    public Object invoke(Object obj) {
        showFiles((List) obj);
        return Unit.INSTANCE;
    }

    public final void showFiles(final List<? extends FileObject> list) {
        // Starts true, so an empty list counts as all images. The loop stops at the first file
        // outside IMAGES; for example, [image, video, image] gives false after two checks.
        boolean allImages = true;
        Intrinsics.checkParameterIsNotNull(list, "files");
        for (FileObject file : list) {
            if (file.getType().category != FileCategory.IMAGES) {
                allImages = false;
                break;
            }
        }
        AsyncContext.instance.ui();
        // This path completes with FilesReadyAction, the posted path with FilesFinishedAction;
        // both end in ScanActivity.restoreFiles with the same files.
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            PurchaseDialogs.showUnlockDialog$default(this.$receiver, allImages, 0, 0, 0, 0, (Function0) new FilesReadyAction(this, allImages, list), 30);
            return;
        }
        ExFactory.post((Runnable) new DeferredFilesUpdate(this, allImages, list));
    }

    FileListResultHandler(FileListFragment fileListFragment) {
        super(1);
        this.$receiver = fileListFragment;
    }
}
