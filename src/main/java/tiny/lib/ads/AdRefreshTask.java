/*
 * Delayed retry posted by AdContainer.loadNextProvider; it shows the provider at the current
 * index.
 */
package tiny.lib.ads;

class AdRefreshTask implements Runnable {
	
	final AdContainer container;
	
	AdRefreshTask(AdContainer container) {
		this.container = container;
	}
	
	@Override
	public void run() {
		container.showProvider(container.getNextAdProvider(), false);
	}
}
