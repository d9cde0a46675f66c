/*
 * Runnable that uses the wizard's context to resolve a string resource and sets it as the next
 * button's label; the id is fixed at construction and resolved only when run.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class NextButtonTextTask implements Runnable {
    final WizardPresenter wizard;
	final int textRes;

    public final void run() {
        Button nextButton = this.wizard.getWizard().getNextButton();
        Context context = this.wizard.getWizard().getContext();
        // Without a context the string cannot be resolved, so this throws a NullPointerException.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        nextButton.setText((CharSequence) context.getString(this.textRes));
    }

    NextButtonTextTask(WizardPresenter presenter, int textRes) {
        this.wizard = presenter;
        this.textRes = textRes;
    }
}
