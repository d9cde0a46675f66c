/*
 * WizardPresenter.setBackLabel gives this to ExFactory.post when called off the main thread. When
 * run, it sets the back button text from the captured string resource.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

public final class SetBackTextRunnable implements Runnable {

	@Override
	public final void run()
	{
		Button button = presenter.getWizard().getBackButton();
		Context context = presenter.getWizard().getContext();
		// The wizard's context must be non-null by the time this runs. Otherwise
		// NullPointerException is thrown and the label stays as it was.
		if (context == null) {
			Intrinsics.throwNpe();
		}

		button.setText((CharSequence) context.getString(textRes));
	}

	SetBackTextRunnable(WizardPresenter wizardPresenter, int res)
	{
		presenter = wizardPresenter;
		textRes = res;
	}

	final int textRes;

	final WizardPresenter presenter;
}
