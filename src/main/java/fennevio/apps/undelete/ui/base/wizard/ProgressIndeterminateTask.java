/*
 * Runnable that switches the wizard's progress bar between indeterminate and determinate mode
 * according to the flag captured at construction.
 */
package fennevio.apps.undelete.ui.base.wizard;

public final class ProgressIndeterminateTask implements Runnable {
    final WizardPresenter wizard;
	final boolean indeterminate;

    public final void run() {
        this.wizard.getWizard().getProgressBar().setIndeterminate(indeterminate);
    }

    ProgressIndeterminateTask(WizardPresenter presenter, boolean indeterminate) {
        this.wizard = presenter;
        this.indeterminate = indeterminate;
    }
}
