/*
 * Follows one preload started by AdInjector.loadAdProvider. A loaded provider goes into
 * cachedProviders and the caller gets onReady; display and dismiss events are passed on. On close
 * or error, the callback re-attaches itself as the provider's listener. Only when no required or
 * preferred class was given does it try further, calling loadAdProvider with index + 1, which
 * scans preloadProviders from that slot.
 */
package tiny.lib.ads;

import android.app.Activity;

import tiny.lib.log.AdLogger;

class AdLoadCallback implements AdProviderListener {
	
	final AdInjector injector;

	/**
	 * Required and preferred classes from the original request; both null means any preloadable
	 * provider may be tried next.
	 */
	final Class providerClass;
	final Class fallbackClass;
	final Activity activity;
	final int index;
	final AdInjectorCallback callback;
	final AdProvider provider;
	
	AdLoadCallback(AdInjector injector, Class providerClass, Class fallbackClass, Activity activity, int index, AdInjectorCallback callback, AdProvider provider) {
		this.injector = injector;
		this.providerClass = providerClass;
		this.fallbackClass = fallbackClass;
		this.activity = activity;
		this.index = index;
		this.callback = callback;
		this.provider = provider;
	}

	@Override
	public void onAdClosed(AdProvider provider) {
		// fix listener
		provider.setListener(this);
		
		if (providerClass == null && fallbackClass == null) {
			injector.loadAdProvider(activity, index + 1, callback, providerClass, fallbackClass);
		}
	}

	@Override
	public void onAdLoaded(AdProvider provider) {
		AdLogger.debug("AdInjector", "Cached ad for %s", provider);
		injector.cachedProviders.add(provider);		
		if (callback != null) {
			callback.onReady();
		}
	}

	@Override
	public void onAdError(AdProvider provider, String reason) {
		// get the next provider to load...
		provider.setListener(this);
		
		if (providerClass == null && fallbackClass == null) {
			injector.loadAdProvider(activity, index + 1, callback, providerClass, fallbackClass);
		}
	}

	@Override
	public void onAdDisplayed() {
		provider.setListener(this);
		
		if (callback != null) {
			callback.onDisplayed();
		}		
	}

	@Override
	public void onAdDismissed() {
		if (callback != null) {
			callback.onDismissed();
		}		
	}
}
