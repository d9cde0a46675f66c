/*
 * Delayed watchdog that VolumeEnumerator posts. If the shared finished flag is still unset when it
 * runs, it aborts the storage client, ignoring any error, and then shows the storage error page.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import fennevio.apps.undelete.util.RecoveryManager;

final class EnumerationTimeoutTask implements Runnable {
	@Override
	public final void run() {
		if( !this.owner.finished.element ) {
			try {
				RecoveryManager.holder.getManager().getStorageClient().abort();
			} catch( Throwable ignored ) {
			}

			WizardPresenter.showStep$default( this.owner.wizard, WizardActivity.defaultOptions.getStorageErrorPage(), false, 2);
		}
	}

	final VolumeEnumerator owner;

	EnumerationTimeoutTask( VolumeEnumerator owner ) {
		this.owner = owner;
	}
}
