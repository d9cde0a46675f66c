/*
 * Step callback that builds the scan type screen. It sets the custom layout holding both scan
 * buttons, fills title, text and help through ScanTypeTitleConfigurer when the step shows, and
 * defers button wiring to ScanTypeButtonsConfigurer on next. The button handlers use its activity
 * field to find views and start the scan.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanTypeScreenConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureScanType((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureScanType( WizardPresenter $receiver ) {

		// Scan type selector hosts the journal vs. deep scan button...
		$receiver.setCustomViewFactory( R.layout.wizard_select_scan_type);
		$receiver.setOnShow( ScanTypeTitleConfigurer.INSTANCE);
		$receiver.setOnNext( new ScanTypeButtonsConfigurer( this));
	}

	final WizardActivity activity;

	ScanTypeScreenConfigurer(WizardActivity activity) {
		super( 1);
		this.activity = activity;
	}
}
