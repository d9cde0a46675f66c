/*
 * Click listener that forwards each click to the wrapped Wizard's goNext, ignoring the clicked
 * view.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;

final class WizardNextClickListener implements View.OnClickListener {
	final Wizard wizard;
    public final void onClick(View view) {
        wizard.goNext();
    }

    WizardNextClickListener(Wizard wizard) {
        this.wizard = wizard;
    }
}
