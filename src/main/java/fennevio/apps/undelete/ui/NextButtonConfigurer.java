/*
 * Stateless singleton step callback that hides the next button and installs AlwaysProceedCondition
 * as the back-enabled check. WizardResetAction installs it after restoring the volume list and
 * runs it at once.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NextButtonConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke( Object var1 ) {
		this.configureNext((WizardPresenter) var1);
		return Unit.INSTANCE;
	}

	public final void configureNext( WizardPresenter $receiver ) {
		$receiver.setNextVisible( false);
		$receiver.setBackEnabledCheck( AlwaysProceedCondition.INSTANCE);
	}

	public static final NextButtonConfigurer INSTANCE;

	NextButtonConfigurer() {
		super( 1);
	}

	static {
		NextButtonConfigurer instance = new NextButtonConfigurer();
		INSTANCE = instance;
	}
}
