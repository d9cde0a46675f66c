/*
 * Runnable that FileListResultHandler posts when it is not on the main thread. run shows the
 * unlock dialog for the handler's fragment with the all-images flag. The dialog's completion
 * action is a FilesFinishedAction that carries the same files.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.jvm.functions.Function0;

import fennevio.apps.undelete.ui.base.PurchaseDialogs;

import java.util.List;

public final class DeferredFilesUpdate implements Runnable {
    final boolean $allImages;
    final List $files;
    final FileListResultHandler $receiver;

    @Override
    public final void run() {
        PurchaseDialogs.showUnlockDialog$default(this.$receiver.$receiver, this.$allImages, 0, 0, 0, 0, (Function0) new FilesFinishedAction(this.$receiver, this.$allImages, this.$files), 30);
    }

    DeferredFilesUpdate(FileListResultHandler fileListResultHandler, boolean z, List list) {
        this.$receiver = fileListResultHandler;
        this.$allImages = z;
        this.$files = list;
    }
}
