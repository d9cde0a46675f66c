/*
 * Stateless singleton predicate over a WizardPresenter that always answers true;
 * NextButtonConfigurer installs it as the back-enabled check, so that check always passes.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlwaysProceedCondition extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		return this.canProceed((WizardPresenter)var1);
	}

	public final boolean canProceed( WizardPresenter $receiver ) {
		return true;
	}

	public static final AlwaysProceedCondition INSTANCE;

	AlwaysProceedCondition() {
		super( 1);
	}

	static {
		AlwaysProceedCondition instance = new AlwaysProceedCondition();
		INSTANCE = instance;
	}
}
