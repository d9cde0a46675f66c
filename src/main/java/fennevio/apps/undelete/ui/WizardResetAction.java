/*
 * Back-enabled check that returns the volume list to its short form. It clears the adapter,
 * re-adds the volumesToAdd entries with the placeholder included, and then installs and runs
 * NextButtonConfigurer.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WizardResetAction extends Lambda implements Function1 {
	@Override
	public Object invoke(Object var1) {
		return this.resetVolumes((WizardPresenter)var1);
	}

	public final boolean resetVolumes( WizardPresenter $receiver ) {

		this.owner.owner.adapter.clear();
		for( StorageVolume sv : (ArrayList<StorageVolume>) this.owner.owner.volumesToAdd.element )
			this.owner.owner.adapter.add( sv);

		$receiver.setOnNext( NextButtonConfigurer.INSTANCE);
		$receiver.invokeOnNext();
		// Returns false on every call, after the list has been restored.
		return false;
	}

	final WizardBackConfigurer owner;

	WizardResetAction( WizardBackConfigurer owner ) {
		super( 1);
		this.owner = owner;
	}
}
