/*
 * Runs after the asset content has been set. It queues the progress reset and, when the step
 * settings are enabled, replaces the next-step handler.
 */
package fennevio.apps.undelete.ui;

final class ShowContentTask implements Runnable {
	@Override
	public final void run() {
		this.owner.owner.owner.activity.runOnUiThread( new HideProgressTask( this));

		if( this.owner.owner.owner.enabled )
			this.owner.wizard.setOnNext( NoOpSlideConfigurer.INSTANCE);
	}

	final AssetLoader owner;

	ShowContentTask( AssetLoader owner ) {
		this.owner = owner;
	}
}
