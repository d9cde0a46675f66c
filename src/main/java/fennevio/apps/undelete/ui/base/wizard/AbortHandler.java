/*
 * Handles the abort button of the upload error dialog. It takes the progress bar view back out of
 * the host's growing layout and clears the busy state, so the restore ends without a retry.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AbortHandler extends Lambda implements Function1 {

    final ErrorDialogHandler errorDialogHandler;

    final int errorCode;

    @Override
    public Object invoke(Object obj) {
        abort((DialogInterface) obj);
        return Unit.INSTANCE;
    }

    /**
     * The host is reached through the error dialog's upload handler, so this acts on the same host
     * that started the restore.
     */
    public final void abort(DialogInterface it) {
        ((WizardHost) this.errorDialogHandler.handler.host).getGrowingLayout().removeView(((WizardHost) this.errorDialogHandler.handler.host).getMenuBar().getView());
        ((WizardHost) this.errorDialogHandler.handler.host).setBusy(false);
    }

    AbortHandler(ErrorDialogHandler errorDialogHandler, int i) {
        super(1);
        this.errorDialogHandler = errorDialogHandler;
        this.errorCode = i;
    }
}
