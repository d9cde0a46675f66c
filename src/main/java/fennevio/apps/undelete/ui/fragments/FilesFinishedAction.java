/*
 * Completion action for the unlock dialog shown from DeferredFilesUpdate. When invoked, it hands a
 * ScanActivityFinishedAction to the ui executor of AsyncContext, and that action passes the stored
 * files to the ScanActivity.
 */
package fennevio.apps.undelete.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import tiny.lib.kt.dialog.AsyncContext;

final class FilesFinishedAction extends Lambda implements Function0 {
    final boolean $allImages;
    final List $files;
    final FileListResultHandler $receiver;

    @Override
    public Object invoke() {
        postToMainThread();
        return Unit.INSTANCE;
    }

    /**
     * The activity call is handed to the executor from ui() rather than run inline here.
     */
    public final void postToMainThread() {
        AsyncContext asyncContext = AsyncContext.instance;
        asyncContext.ui().execute((Function0) new ScanActivityFinishedAction(this));
    }

    FilesFinishedAction(FileListResultHandler fileListResultHandler, boolean z, List list) {
        super(0);
        this.$receiver = fileListResultHandler;
        this.$allImages = z;
        this.$files = list;
    }
}
