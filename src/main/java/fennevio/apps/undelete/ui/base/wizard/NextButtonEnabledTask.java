/*
 * Runnable that, when run, reaches the next button through the presenter's Wizard and sets its
 * enabled state to the flag captured at construction.
 */
package fennevio.apps.undelete.ui.base.wizard;

public final class NextButtonEnabledTask implements Runnable {
    final WizardPresenter wizard;
	final boolean enabled;

    public final void run() {
        this.wizard.getWizard().getNextButton().setEnabled(this.enabled);
    }

    NextButtonEnabledTask(WizardPresenter presenter, boolean enabled) {
        this.wizard = presenter;
        this.enabled = enabled;
    }
}
