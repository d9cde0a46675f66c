/*
 * Wizard step callback that marks the presenter pending and then hands the asset read to the
 * shared AsyncExecutor, so the file is read away from the calling thread. The AssetLoader it
 * starts reaches the step settings through this object's owner.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.util.async.AsyncExecutor;

final class AssetLoadConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configure((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configure( final WizardPresenter $receiver ) {
		WizardPresenter.setPending$default($receiver, false, 1);

		AsyncExecutor.Companion.getInstance().execute( new AssetLoader( this, $receiver));
	}

	final WizardSetupConfig owner;

	AssetLoadConfigurer( WizardSetupConfig owner ) {
		super( 1);
		this.owner = owner;
	}
}
