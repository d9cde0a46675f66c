/*
 * UI-thread task that turns off the indeterminate progress on the wizard that the asset loader
 * filled.
 */
package fennevio.apps.undelete.ui;

final class HideProgressTask implements Runnable {
	@Override
	public final void run() {
		this.owner.owner.wizard.setProgressIndeterminate( false);
	}

	final ShowContentTask owner;

	HideProgressTask( ShowContentTask owner ) {
		this.owner = owner;
	}
}
