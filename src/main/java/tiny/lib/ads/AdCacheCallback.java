/*
 * Relays a cached full-screen ad's load, display and dismiss events to the caller's
 * AdInjectorCallback. On dismissal it first stamps the injector's lastEventTime, which
 * AdInjector.showCachedAd compares against minIntervalMillis before showing another ad.
 */
package tiny.lib.ads;

import android.os.SystemClock;

class AdCacheCallback implements AdProviderListener {
	
	final AdInjector injector;
	final AdInjectorCallback callback;

	AdCacheCallback(AdInjector injector, AdInjectorCallback callback) {
		this.injector = injector;
		this.callback = callback;		
	}
	
	@Override
	public void onAdClosed(AdProvider provider) {
	}

	@Override
	public void onAdLoaded(AdProvider provider) {
		if (callback != null) {
			callback.onReady();
		}		
	}

	@Override
	public void onAdError(AdProvider rovider, String reason) {
	}

	@Override
	public void onAdDisplayed() {
		if (callback != null) {
			callback.onDisplayed();
		}		
	}

	@Override
	public void onAdDismissed() {
		this.injector.lastEventTime = SystemClock.elapsedRealtime();
		
		if (callback != null) {
			callback.onDismissed();
		}		
	}
}
