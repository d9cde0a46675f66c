/*
 * Handles the retry button of the upload error dialog. It starts processing the same file list
 * again through the host held by the dialog's upload handler.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RetryHandler extends Lambda implements Function1 {

    final ErrorDialogHandler errorDialogHandler;

    final int errorCode;

    @Override
    public Object invoke(Object obj) {
        retry((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    public final void retry(DialogInterface it) {
        // The whole list captured when the restore began is passed, not only the files that
        // remained.
        this.errorDialogHandler.handler.host.processFiles(this.errorDialogHandler.handler.$files);
    }

    RetryHandler(ErrorDialogHandler errorDialogHandler, int i) {
        super(1);
        this.errorDialogHandler = errorDialogHandler;
        this.errorCode = i;
    }
}
