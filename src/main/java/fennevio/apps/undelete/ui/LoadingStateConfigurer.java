/*
 * Step callback that marks the presenter busy and hides the next button.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadingStateConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureLoadingState((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureLoadingState( WizardPresenter $receiver ) {
		WizardPresenter.setBusy$default( $receiver, false, 1);
		$receiver.setNextVisible( false);

		// When the step settings are not enabled, the content falls back to the loading string.
		// When they are enabled, ShowContentTask later swaps the next-step handler once the asset
		// has been shown.
		if( !this.owner.enabled )
			$receiver.setContentResource( R.string.loading);
	}

	final WizardSetupConfig owner;

	LoadingStateConfigurer( WizardSetupConfig owner ) {
		super( 1);
		this.owner = owner;
	}
}
