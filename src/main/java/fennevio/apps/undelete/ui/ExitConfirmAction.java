/*
 * Handles a request to leave the wizard: it finishes at once when getCanProceed reports false, and
 * otherwise shows a confirmation dialog whose Exit button finishes the wizard through
 * ExitDialogCallback.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;

final class ExitConfirmAction extends Lambda implements Function0 {
    final WizardActivity activity;

    ExitConfirmAction(WizardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        handleExit();
        return Unit.INSTANCE;
    }

    public final void handleExit() {
        ButtonDialogBuilder builder;

        if (!WizardActivity.getCanProceed(this.activity)) {
            activity.finishWizard();
        } else {
            AsyncContext.instance.getNotifier();
            builder = new ButtonDialogBuilder();
            builder.setTitle(R.string.exit);
            builder.setMessage(R.string.wizardConfirmExit);
            builder.setPositiveButton(R.string.exit, new ExitDialogCallback(this));
            // Only the positive button gets a callback; the No button is given a label alone, so
            // choosing it never finishes the wizard.
            builder.setNegativeText(R.string.no);
            builder.create().show();
        }
    }
}
