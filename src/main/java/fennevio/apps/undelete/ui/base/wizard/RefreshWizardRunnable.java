/*
 * WizardPresenter.refreshWizard hands this to ExFactory.post when called off the main thread. It
 * then runs the wizard reset.
 */
package fennevio.apps.undelete.ui.base.wizard;

public final class RefreshWizardRunnable implements Runnable {

	@Override
	public final void run()
	{
		presenter.getWizard().reset();
	}

	RefreshWizardRunnable(WizardPresenter wizardPresenter)
	{
		presenter = wizardPresenter;
	}

	final WizardPresenter presenter;
}
