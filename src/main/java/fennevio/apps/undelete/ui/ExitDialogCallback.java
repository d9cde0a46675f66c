/*
 * Positive-button callback of the exit confirmation dialog: it ignores the dialog it receives and
 * finishes the wizard through the activity held by the ExitConfirmAction that created it.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExitDialogCallback extends Lambda implements Function1 {
    final ExitConfirmAction exitAction;

    @Override
    public Object invoke(Object o) {
        onConfirm((DialogInterface) o);
        return Unit.INSTANCE;
    }

    public final void onConfirm(DialogInterface dialog) {
        exitAction.activity.finishWizard();
    }

    ExitDialogCallback(ExitConfirmAction exitAction) {
        super(1);
        this.exitAction = exitAction;
    }
}
