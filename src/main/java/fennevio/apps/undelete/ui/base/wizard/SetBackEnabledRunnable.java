/*
 * WizardPresenter.setBackEnabled gives this to ExFactory.post when not on the main thread. When
 * run, it applies the captured flag to the wizard's back button.
 */
package fennevio.apps.undelete.ui.base.wizard;

public final class SetBackEnabledRunnable implements Runnable {

	@Override
	public final void run()
	{
		presenter.getWizard().getBackButton().setEnabled(enabled);
	}

	SetBackEnabledRunnable(WizardPresenter wizardPresenter, boolean value)
	{
		presenter = wizardPresenter;
		enabled = value;
	}

	final boolean enabled;

	final WizardPresenter presenter;
}
