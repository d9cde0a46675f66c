/*
 * Callback installed when the volume list is expanded. It hides next, relabels back with the
 * wizardBack string, and sets WizardResetAction as the back-enabled check, which restores the
 * short list.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WizardBackConfigurer extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		this.configureBackButton((WizardPresenter)var1);
		return Unit.INSTANCE;
	}

	public final void configureBackButton( WizardPresenter $receiver ) {
		$receiver.setNextVisible( false);

		$receiver.setBackLabel( R.string.wizardBack);
		$receiver.setBackEnabledCheck( new WizardResetAction( this));
	}

	final VolumeClickListener owner;

	WizardBackConfigurer( VolumeClickListener owner ) {
		super( 1);
		this.owner = owner;
	}
}
