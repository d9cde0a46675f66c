/*
 * Click handler for the deep scan button that moves the wizard to the file types page taken from
 * the default options.
 */
package fennevio.apps.undelete.ui;

import android.view.View;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class DeepScanClickListener implements View.OnClickListener {
	@Override
	public final void onClick( View view ) {
		WizardPresenter.showStep$default( this.wizard, WizardActivity.defaultOptions.getFileTypesPage(), false, 2);
	}

	final WizardPresenter wizard;

	DeepScanClickListener( WizardPresenter wizard ) {
		this.wizard = wizard;
	}
}
