/*
 * Runnable that shows or hides the wizard's next button according to the flag captured at
 * construction.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;

public final class NextButtonVisibilityTask implements Runnable {
    final WizardPresenter wizard;
	final boolean visible;

    public final void run() {
        // Hiding uses INVISIBLE rather than GONE, so the button keeps its space and the layout
        // does not shift.
        this.wizard.getWizard().getNextButton().setVisibility(this.visible ? View.VISIBLE : View.INVISIBLE);
    }

    NextButtonVisibilityTask(WizardPresenter presenter, boolean visible) {
        this.wizard = presenter;
        this.visible = visible;
    }
}
