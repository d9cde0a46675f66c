/*
 * Stateless singleton callback that VolumeEnumerator installs and runs as soon as the volume list
 * is ready. It hides the next button and enables both back and next.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SlideNavigationConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureSlide((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureSlide( WizardPresenter $receiver ) {
		$receiver.setNextVisible( false);
		$receiver.setBackEnabled( true);
		$receiver.setNextEnabled( true);
	}

	public static final SlideNavigationConfigurer INSTANCE;

	SlideNavigationConfigurer() {
		super( 1);
	}

	static {
		SlideNavigationConfigurer instance = new SlideNavigationConfigurer();
		INSTANCE = instance;
	}
}
