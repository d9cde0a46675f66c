/*
 * Callback passed as the positive button of the abort confirmation dialog; as a Function1 it
 * receives the DialogInterface and acts on the shared WizardHost.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

import fennevio.apps.undelete.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WizardAbortListener extends Lambda implements Function1 {
	final WizardHost wizard;

    public final void onAbort(DialogInterface dialog) {
        // Only when the running flag is already set does it clear the busy state and remove the
        // menu bar view from the growing layout.
        if (wizard.getRunningFlag().get()) {
            wizard.setBusy(false);
            wizard.getGrowingLayout().removeView(wizard.getMenuBar().getView());
        }

        wizard.getMenuBar().setTitleRes(R.string.message_aborting);
        // Whatever the earlier state, the flag ends up true and the menu bar title shows the
        // aborting message.
        wizard.getRunningFlag().set(true);
    }

    @Override
    public Object invoke(Object dialog) {
        this.onAbort((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    WizardAbortListener(WizardHost host) {
        super(1);
        wizard = host;
    }
}
