/*
 * Step callback that prepares a loading screen. It sets bottom-to-top slide animations, takes the
 * title from the step settings' label, and shows the loading string as content until the real
 * content replaces it.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadingScreenConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureLoading((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureLoading( WizardPresenter $receiver ) {
		$receiver.setAnimations( R.anim.slide_from_bottom, R.anim.slide_to_top);
		$receiver.setTitleText( (CharSequence) this.owner.label);
		$receiver.setContentResource( R.string.loading);
	}

	final WizardSetupConfig owner;

	LoadingScreenConfigurer( WizardSetupConfig owner ) {
		super( 1);
		this.owner = owner;
	}
}
