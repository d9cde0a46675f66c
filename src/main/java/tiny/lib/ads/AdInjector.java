/*
 * Process-wide entry point for ads, reached through getInstance. Its config must be set with
 * setConfig before the other calls, since they read it. Banner ads are injected by wrapping an
 * activity's content in a vertical LinearLayout and adding, or moving, a tagged AdContainer at the
 * top or bottom. Full-screen ads are preloaded through loadAdProvider, with AdLoadCallback walking
 * the preloadable providers and collecting loaded ones in cachedProviders. showCachedAd then takes
 * one from that set and shows it with an AdCacheCallback, which records the dismissal time used to
 * space out later shows.
 */
package tiny.lib.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.embedded.EventSender;
import tiny.lib.misc.layout.LayoutBuilder;

public class AdInjector {
	
	/**
	 * Sent by notifyAdsReEnabled through EventSender; registered AdContainers re-show their ads
	 * when it arrives.
	 */
	public static final String ADS_RE_ENABLE_EVENT = "ADS_RE_ENABLE_EVENT";
	
	private static final String TAG = "AdInjector";
	
	/**
	 * Fresh objects used as view tags. findViewWithTag compares with equals, which for a plain
	 * Object is identity, so only views tagged here match.
	 */
	static final Object containerTag = new Object();
	static final Object layoutTag = new Object();
	
	private BaseAdConfig config;
	
	/**
	 * Providers whose full-screen ad has finished loading; AdLoadCallback.onAdLoaded adds to it
	 * and showCachedAd removes one per call.
	 */
	final Set<AdProvider> cachedProviders = new HashSet<AdProvider>();
	
	/**
	 * Elapsed-realtime millis of the last cached-ad dismissal, set by AdCacheCallback; 0 until the
	 * first dismissal.
	 */
	long lastEventTime;

	public static AdInjector getInstance() {
		return AdInjectorHolder.instance;
	}
	
	public AdContainer injectAdsById(Activity activity, int viewId, AdPosition position, Class<? extends AdProvider> requiredProvider, Class<? extends AdProvider> preferredProvider, AdBannerType bannerType) {
		return injectAdsIntoView(activity, activity.findViewById(viewId), position, requiredProvider, preferredProvider, bannerType);
	}

	public AdContainer injectAdsIntoContent(Activity activity, AdPosition position, Class<? extends AdProvider> requiredProvider, Class<? extends AdProvider> preferredProvider, AdBannerType bannerType) {
		return injectAdsById (activity, android.R.id.content, position, requiredProvider, preferredProvider, bannerType);
		
	}

	/**
	 * A required provider missing from the bannerType list aborts with null, while a missing
	 * preferred one is only logged. An existing tagged container under parent is reused: it gets
	 * the new banner type and is removed and re-added at index with params. Otherwise a new
	 * container is built with this config. The required provider is then pinned with showAds2, the
	 * preferred one shown without a pin, or rotation starts with showNextAds. Any exception is
	 * logged and gives null.
	 */
	public AdContainer injectAdContainer(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams params, Class<? extends AdProvider> requiredProvider, Class<? extends AdProvider> preferredProvider, AdBannerType bannerType) {
		try {
			AdProvider required = null, preferred = null;
					
			if (requiredProvider != null) {
				required = config.findProviderOfType(config.getProviders(bannerType), requiredProvider);
				if (required == null) {
					AdLogger.error(TAG, "Can't  find required provider for %s", requiredProvider.getName());
					return null;
				}
			}
			
			if (preferredProvider != null) {
				preferred = config.findProviderOfType(config.getProviders(bannerType), preferredProvider);
				if (preferred == null) {
					AdLogger.error(TAG, "Can't  find preferred provider for %s", preferredProvider.getName());
				}
			}

			AdContainer container = findAdContainer(parent);
			AdLogger.debug(TAG, "Found container: %s", container);
			if (container == null) {
				container = new AdContainer(parent.getContext(), activity, config);
				container.setTag(containerTag);							
				container.setBannerType(bannerType);
				parent.addView(container, index, params);
			} else {
				container.setBannerType(bannerType);
				container.setVisibility(View.GONE);
				parent.removeView(container);
				parent.addView(container, index, params);
				container.setVisibility(View.VISIBLE);
			}

			if (required != null) {
				container.showAds2(required);
			} else if (preferredProvider != null) {
				container.showAdsFresh(preferred);
			} else {
				container.showNextAds();
			}
			
			return container;
		} catch (Exception ex) {
			AdLogger.error(TAG, ex);
			return null;
		}
	}
	
	/**
	 * Returns null without changes when ads are disabled or contentView isn't a ViewGroup.
	 */
	public AdContainer injectAdsIntoView(Activity activity, View contentView, AdPosition position, Class<? extends AdProvider> requiredProvider, Class<? extends AdProvider> preferredProvider, AdBannerType bannerType) {
	
		AdContainer container = null;
		if (config.enabler.isEnabled() && contentView != null && contentView instanceof ViewGroup) {
			ViewGroup content = (ViewGroup) contentView;
			// A layout tagged on an earlier call is reused, so repeated injection doesn't wrap the
			// content twice.
			LinearLayout layout = (LinearLayout) content.findViewWithTag(layoutTag);
			if (layout == null) {
				//
				// wrap the original content in a vertical linear layout
				// 
				View originalContent = content.getChildAt(0);
				if (originalContent != null) {
					content.removeView(originalContent);
					
					layout = new LinearLayout(activity); 				
					layout.setGravity(Gravity.CENTER_HORIZONTAL);
					layout.setTag(layoutTag);
					layout.setOrientation(LinearLayout.VERTICAL);
					
					// Weight 1 lets the original content take all the space the ad container
					// leaves in the vertical layout.
					ViewGroup.LayoutParams childParams = LayoutBuilder.create()
							.weight(1.0f).build();
					layout.addView(originalContent, childParams);
					
					content.addView(layout);					
				}
			}
			
			//
			// create the ad container
			// 
			ViewGroup.LayoutParams params = LayoutBuilder.withSize(LayoutBuilder.MATCH_PARENT, LayoutBuilder.WRAP_CONTENT).build();
			// Index 0 puts the ad above the content; -1 makes addView append it below.
			int adContainerIndex = position == AdPosition.Top ? 0 : -1;
			
			container = injectAdContainer(activity, layout, adContainerIndex, params, requiredProvider, preferredProvider, bannerType);
		}
		return  container;
	}
	
	/**
	 * Scans preloadProviders from index onward for the first provider reporting isPreloadable, or
	 * returns null once past the end.
	 */
	private AdProvider findPreloadable(int index) {
		int n = config.preloadProviders.size();

		for(int i = index; i < n; ++i) {
			AdProvider provider = config.preloadProviders.get(i);
			if (provider.isPreloadable()) {
				return provider;
			}
		}
		
		return null;
	}
	
	/**
	 * A required type must be in preloadProviders or the method returns false. A preferred type
	 * that isn't found falls back to the first preloadable provider from index, which is also used
	 * when no type is given. A provider that is already cached just reports onReady; otherwise
	 * loadAd starts with an AdLoadCallback that carries index, so a failure resumes from the next
	 * slot. Returns whether a provider was found; an exception leaves the result false.
	 */
	boolean loadAdProvider(final Activity activity, final int index, final AdInjectorCallback callback, final Class<? extends AdProvider> requiredProvider, final Class<? extends AdProvider> preferredProvider) {

		AdProvider provider = null;
		boolean found = false;

		try {
			if (requiredProvider != null) {
				provider = config.findProviderOfType(config.preloadProviders, requiredProvider); 
				if (provider == null) {
					AdLogger.error(TAG, "Can't find required provider of type %s", requiredProvider.getName());
					return false;
				}
			} else if (preferredProvider != null) {
				provider = config.findProviderOfType(config.preloadProviders, preferredProvider);
				if (provider == null) {
					provider = findPreloadable(index);
				}
			} else {
				provider = findPreloadable(index);
			}
			
			if (provider == null) {
				found = false;
			} else if (this.cachedProviders.contains(provider)) {
				if (callback != null) {
					callback.onReady();
				}
				found = true;				
			} else {
				provider.loadAd(activity, config, new AdLoadCallback(this, requiredProvider, preferredProvider, activity, index, callback, provider));											
				found = true;
			}
			
		} catch (Exception ex) {
			AdLogger.error(TAG, ex);
		}

		return found;
	}

	/**
	 * Starts preloading from the first slot, and only while ads are enabled.
	 */
	public void loadAds(Activity activity, AdInjectorCallback callback, Class<? extends AdProvider> requiredProvider, Class<? extends AdProvider> preferredProvider) {
		if (config.enabler.isEnabled()) {
			int startIndex = 0;
			loadAdProvider(activity, startIndex, callback, requiredProvider, preferredProvider);
		}
	}

	/**
	 * Takes a cached provider of the exact required class (returning false if there is none), else
	 * one of the preferred class, else any cached one. The provider leaves cachedProviders before
	 * the interval check, so one that isn't shown must be loaded again. It is shown only when ads
	 * are enabled and more than minIntervalMillis have passed since the last dismissal. With 30000
	 * ms and a dismissal at 100000 ms, a call at 120000 ms returns false. With nothing cached,
	 * next() throws and the catch returns false.
	 */
	public boolean showCachedAd(Activity activity, AdInjectorCallback callback, Class<? extends AdProvider> requiredProvider, Class<? extends AdProvider> preferredProvider) {

		try {
			AdProvider provider = null;
			if (requiredProvider != null) {
				for (AdProvider p : cachedProviders) {
					if (p.getClass().equals(requiredProvider)) {
						provider = p;
						break;
					}
				}
				if (provider == null) {
					AdLogger.error(TAG, "Can't find required provider of type %s", requiredProvider.getName());
					return false;
				}
			} else if (preferredProvider != null) {
				for (AdProvider p : cachedProviders) {
					if (p.getClass().equals(preferredProvider)) {
						provider = p;
						break;
					}
				}
			}
	
			if (provider == null) {
				provider = cachedProviders.iterator().next();				
			}
			
			this.cachedProviders.remove(provider);
			
			boolean shown = false;
			if (config.enabler.isEnabled() && provider != null && (SystemClock.elapsedRealtime() - this.lastEventTime) > this.config.minIntervalMillis) {					
				shown = provider.showCachedAd(activity, config, 
						new AdCacheCallback(this, callback));
			}
			
			return shown;
		} catch (Exception ex) {
			AdLogger.error(TAG, ex);
		}
		return false;
	}
	
	/**
	 * Searches parent and its descendants for the container tag; a tagged view of another type
	 * yields null.
	 */
	private AdContainer findAdContainer(ViewGroup parent) {
		View view = parent.findViewWithTag(containerTag);
		if (view instanceof AdContainer) {
			return (AdContainer) view;
		}
		return null;
	}
	
	public BaseAdConfig getConfig() {
		return config;
	}
	
	public void setConfig(BaseAdConfig config) {
		this.config = config;
	}
	
	public void notifyAdsReEnabled() {
		EventSender.send(ADS_RE_ENABLE_EVENT);
	}
}
