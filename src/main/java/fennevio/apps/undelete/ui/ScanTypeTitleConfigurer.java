/*
 * Stateless singleton callback run when the scan type step shows. It sets the title and content
 * strings along with the help text, and because it holds no state, a single instance is shared.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanTypeTitleConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureScanTypeTitle((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureScanTypeTitle( WizardPresenter $receiver ) {
		$receiver.setTitleResource( R.string.wizardTitleScanType);
		$receiver.setContentResource( R.string.wizardScanType);

		// The help pair is passed as the title resource first, then the body resource.
		$receiver.setHelp( R.string.helpScanTypeScreenTitle, R.string.helpScanTypeScreen);
	}

	public static final ScanTypeTitleConfigurer INSTANCE;

	ScanTypeTitleConfigurer() {
		super( 1);
	}

	static {
		ScanTypeTitleConfigurer instance = new ScanTypeTitleConfigurer();
		INSTANCE = instance;
	}
}
