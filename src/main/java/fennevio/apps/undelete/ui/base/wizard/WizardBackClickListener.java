/*
 * Click listener that forwards each click to the wrapped Wizard's goBack, ignoring the clicked
 * view.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;

final class WizardBackClickListener implements View.OnClickListener {
    final Wizard wizard;

    public final void onClick(View view) {
        wizard.goBack();
    }

    WizardBackClickListener(Wizard wizard) {
        this.wizard = wizard;
    }
}
