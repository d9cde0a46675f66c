/*
 * Next-step callback for the scan type screen. It wires the journal scan button to start a scan of
 * the selected volume and the deep scan button to jump to the file types page, then disables back
 * and enables next.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanTypeButtonsConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureScanButtons((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureScanButtons( final WizardPresenter $receiver ) {

		// Journal scan button...
		this.owner.activity.findViewById( R.id.journalScan).setOnClickListener( new JournalScanClickListener( this));

		// Deep scan button...
		this.owner.activity.findViewById( R.id.deepScan).setOnClickListener( new DeepScanClickListener( $receiver));

		$receiver.setBackEnabled( false);
		$receiver.setNextEnabled( true);
	}

	final ScanTypeScreenConfigurer owner;

	ScanTypeButtonsConfigurer( ScanTypeScreenConfigurer owner ) {
		super( 1);
		this.owner = owner;
	}
}
