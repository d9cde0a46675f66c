/*
 * Decides whether the user may leave the wizard: an inactive host gets true at once, while an
 * active one is shown an abort confirmation dialog and gets false, with the abort itself carried
 * out by WizardAbortListener.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;
import kotlin.jvm.functions.Function1;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;

public final class WizardExitGuard {

    // While an operation is running, asks for confirmation to abort it instead of leaving.
    public static boolean canLeave(WizardHost wizard) 
	{
        if (wizard.isActive()) 
		{
            AsyncContext.Companion.getInstance();
            ButtonDialogBuilder builder = new ButtonDialogBuilder();
            builder.setTitle(R.string.confirmAbort);
            builder.setMessage(R.string.abortRestore);
            builder.setPositiveButton(R.string.abort, (Function1) new WizardAbortListener(wizard));
            builder.setNegativeText(R.string.no);
            // The dialog is shown without waiting for an answer, so this call returns false even
            // if the user later confirms the abort.
            builder.build().show();
            return false;
        } else {
            return true;
        }
    }
}
