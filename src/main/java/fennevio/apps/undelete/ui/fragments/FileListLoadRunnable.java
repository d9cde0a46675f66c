/*
 * Carries a load handler's imagesOnly flag and file list to the thread UiThread.post runs it on.
 * There, run makes the same showUnlockDialog$default call as the handler's direct branch, but with
 * a ScanFinishAction callback.
 */
package fennevio.apps.undelete.ui.fragments;

import fennevio.apps.undelete.ui.base.PurchaseDialogs;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FileListLoadRunnable implements Runnable {

    final FileListLoadHandler handler;
    final boolean imagesOnly;
    final List files;

    FileListLoadRunnable(FileListLoadHandler handler, boolean imagesOnly, List files) {
        this.handler = handler;
        this.imagesOnly = imagesOnly;
        this.files = files;
    }

    @Override
    public final void run() {
        PurchaseDialogs.showUnlockDialog$default(handler.fragment, this.imagesOnly, 0, 0, 0, 0,
                (Function0) new ScanFinishAction(handler, this.imagesOnly, files), 30);
    }

}
