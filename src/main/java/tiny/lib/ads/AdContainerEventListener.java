/*
 * Reacts to ADS_RE_ENABLE_EVENT by re-showing the container's ad: the pinned provider through
 * showAds2 if one is set, otherwise the provider at the current index.
 */
package tiny.lib.ads;

import tiny.lib.misc.events.EventListener;

class AdContainerEventListener implements EventListener {
	
	final AdContainer container;
	
	AdContainerEventListener(AdContainer container) {
		this.container = container;
	}

	@Override
	public void onEvent(String evt, Object... args) {
		if (AdInjector.ADS_RE_ENABLE_EVENT.equals(evt)) {
			// if re-enabled then just show an
			// ad again!
			if (container.pendingProvider != null) {
				container.showAds2(container.pendingProvider);
			} else {
				container.showNextAds();
			}
		}
	}

}
