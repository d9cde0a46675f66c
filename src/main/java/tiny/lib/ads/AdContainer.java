/*
 * A FrameLayout that holds one banner-style ad at a time, taken from the config's provider list
 * for its bannerType, and moves to the next provider when an ad closes or fails. The show methods
 * register for the re-enable event, check the config's enabler and pass the chosen provider to
 * showProvider. showProvider either resumes the running provider or removes the old ad view and
 * calls showIn. A pinned pendingProvider stops rotation; without one, providerIndex walks the
 * list, and after it wraps to the start a delayed AdRefreshTask retries. Attaching to a window
 * drives auto-loading; detaching unregisters the listener and pauses the provider.
 */
package tiny.lib.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import fennevio.apps.undelete.R;

import java.util.List;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.app.ActivityTracker;
import tiny.lib.misc.events.EventListener;
import tiny.lib.misc.embedded.EventSender;

public class AdContainer extends FrameLayout implements AdProviderListener {

	private static final String TAG = "AdContainer";

	private Activity activity;
	private BaseAdConfig config;

	/**
	 * Delay before AdRefreshTask runs after the provider list wraps; it starts at 60000 ms and
	 * grows by 1000 ms on each wrap.
	 */
	private long retryDelayMs;
	/**
	 * Copy of the last configuration seen, kept so onConfigurationChanged can tell which fields
	 * changed.
	 */
	private Configuration lastConfiguration;

	private AdContainerListener adListener;
	/**
	 * Position in getProviders(bannerType) of the provider shown when nothing is pinned; clearAds
	 * and a wrap-around reset it to 0.
	 */
	private int providerIndex;
	private boolean autoLoad;
	private AdBannerType bannerType;

	private final EventListener eventListener = new AdContainerEventListener(this);
	private final Runnable refreshTask = new AdRefreshTask(this);
	/**
	 * Provider last passed to showIn. It is only ever assigned, never cleared, so showProvider
	 * compares against it to choose between resuming and rebuilding.
	 */
	private AdProvider runningProvider;

	/**
	 * Provider pinned by showAds2. While it is set, getNextAdProvider and advanceProvider return
	 * it and loadNextProvider does not rotate.
	 */
	AdProvider pendingProvider;

	public AdContainer(Context context) {
		super(context);
		initialize(null, AdInjector.getInstance().getConfig(), false);
	}

	public AdContainer(Context context, Activity activity, BaseAdConfig config) {
		super(context);
		initialize(activity, config, false);
	}

	/**
	 * Used when inflated from layout XML: reads auto_load_ads (default false), takes the config
	 * from the AdInjector singleton and the activity from ActivityTracker.
	 */
	public AdContainer(Context context, AttributeSet attrs) {
		super(context, attrs);

		boolean autoLoad = false;

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AdContainer, 0, 0);

		if (a != null) {
			autoLoad = a.getBoolean(R.styleable.AdContainer_auto_load_ads,
					false);
			a.recycle();
		}

		initialize(null, AdInjector.getInstance().getConfig(), autoLoad);
	}

	public AdContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		boolean autoLoad = false;

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.AdContainer, defStyle, 0);

		if (a != null) {
			autoLoad = a.getBoolean(R.styleable.AdContainer_auto_load_ads,
					false);
			a.recycle();
		}

		initialize(null, AdInjector.getInstance().getConfig(), autoLoad);
	}

	/**
	 * A null activity is replaced by the tracker's current one; the tag lets
	 * AdInjector.findAdContainer find this view again.
	 */
	private void initialize(Activity activity, BaseAdConfig config,
			boolean autoLoad) {
		if (activity == null) {
			activity = ActivityTracker.getCurrentActivity();
		}

		setTag(AdInjector.containerTag);
		this.activity = activity;
		this.config = config;
		this.retryDelayMs = 60000l;

		Resources resources = getResources();
		if (resources != null) {
			this.lastConfiguration = new Configuration(resources
					.getConfiguration());
		}

		this.autoLoad = autoLoad;
	}

	public void setAdListener(AdContainerListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Pins the provider and shows it, so later closes and errors don't rotate away from it. If ads
	 * are disabled it removes the ad instead; exceptions are logged, not thrown.
	 */
	public void showAds2(AdProvider provider) {
		this.pendingProvider = provider;
		try {
			if (activity == null) {
				AdLogger.warn(TAG, "No activity found!");
			}
			if (config == null) {
				AdLogger.warn(TAG, "No configuration found!");
			}

			// register ourselves to be informed about re-enabling.
			EventSender.register(eventListener, true, AdInjector.ADS_RE_ENABLE_EVENT);
			if (getConfig().enabler.isEnabled()) {
				showProvider(provider, false);
			} else {
				removeAds2();
			}
		} catch (Exception ex) {
			AdLogger.error(TAG, "showAds()", ex);
		}
	}

	/**
	 * Same flow as showAds2 but clears any pin first, so rotation through providerIndex continues
	 * after this provider closes or fails.
	 */
	public void showAdsFresh(AdProvider provider) {
		this.pendingProvider = null;
		try {
			if (activity == null) {
				AdLogger.warn(TAG, "No activity found!");
			}
			if (config == null) {
				AdLogger.warn(TAG, "No configuration found!");
			}

			// register ourselves to be informed about re-enabling.
			EventSender.register(eventListener, true, AdInjector.ADS_RE_ENABLE_EVENT);
			if (getConfig().enabler.isEnabled()) {
				showProvider(provider, false);
			} else {
				removeAds2();
			}
		} catch (Exception ex) {
			AdLogger.error(TAG, "showAds()", ex);
		}
	}

	/**
	 * Clears the pin and shows the provider at providerIndex in the current list.
	 */
	public void showNextAds() {
		this.pendingProvider = null;
		try {
			if (activity == null) {
				AdLogger.warn(TAG, "No activity found!");
			}
			if (config == null) {
				AdLogger.warn(TAG, "No configuration found!");
			}

			// register ourselves to be informed about re-enabling.
			EventSender.register(eventListener, true, AdInjector.ADS_RE_ENABLE_EVENT);
			if (getConfig().enabler.isEnabled()) {
				showProvider(getNextAdProvider(), false);
			} else {
				removeAds2();
			}
		} catch (Exception ex) {
			AdLogger.error(TAG, "showAds()", ex);
		}
	}

	/**
	 * A null provider does nothing. Removing the old ad hides the container, so it is made visible
	 * again before showIn.
	 */
	void showProvider(AdProvider provider, boolean force) {
		if (provider != null) {
			// if the provider is already running, just resume it
			AdProvider rp = getRunningAdProvider();
			if (!force && provider == rp) {
				provider.resume2(this);
			} else {
				AdLogger.debug("AdContainer", "Creating %s...", provider);

				removeCurrentAdView2();

				this.setVisibility(View.VISIBLE);

				this.runningProvider = provider;
				provider.showIn(this, bannerType);
			}
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (lastConfiguration != null) {
			// updateFrom copies the new values into lastConfiguration and returns a mask of the
			// fields that changed, so each change is seen once.
			int configDiff = lastConfiguration.updateFrom(newConfig);

			if ((configDiff & ActivityInfo.CONFIG_SCREEN_LAYOUT) != 0
					|| (configDiff & ActivityInfo.CONFIG_ORIENTATION) != 0) {
				// Forcing rebuilds the running provider's ad even though the provider is the same
				// object.
				showProvider(getRunningAdProvider(), true);
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Only XML-inflated containers with auto_load_ads set load on attach; the other
		// constructors pass false.
		if (autoLoad) {
			if (pendingProvider != null) {
				showAds2(pendingProvider);
			} else {
				showNextAds();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		try {
			EventSender.unregister(eventListener);
			AdProvider provider = getRunningAdProvider();
			if (provider != null) {
				provider.pause2(this);
			}
		} catch (Exception ex) {
			AdLogger.error(TAG, "onDetachedFromWindow()", ex);
		}
	}

	private void removeCurrentAdView2() {
		try {
			AdProvider provider = getRunningAdProvider();
			if (provider != null) {
				provider.removeFrom(this);
			}
		} catch (Exception ex) {
			AdLogger.error(TAG, "removeCurrentAdView()", ex);
		}

		// Views are cleared and the container hidden even if removeFrom threw.
		removeAllViews();

		this.setVisibility(View.GONE);
	}

	public void removeAds2() {
		clearAds(false);
	}

	/**
	 * Removes the ad only when forced or when the enabler reports ads disabled, and restarts
	 * rotation at the first provider.
	 */
	public void clearAds(boolean force) {
		try {
			if (force || !getConfig().enabler.isEnabled()) {
				removeCurrentAdView2();
				providerIndex = 0;
			}
		} catch (Exception ex) {
			AdLogger.error(TAG, "removeAds()", ex);
		}
	}

	private AdProvider getRunningAdProvider() {
		return this.runningProvider;
	}

	/**
	 * Returns the pinned provider if there is one, else the entry at providerIndex; the index is
	 * not advanced.
	 */
	final AdProvider getNextAdProvider() {

		if (pendingProvider == null) {
			AdProvider provider = null;

			List<AdProvider> providers = getConfig().getProviders(bannerType);
			provider = providers.get(this.providerIndex);

			return provider;
		} else {
			return pendingProvider;
		}
	}
	
	/**
	 * With three providers, index 1 becomes 2 and the third provider is returned. Index 2 becomes
	 * 3, wraps to 0 and returns null, which tells loadNextProvider to wait.
	 */
	private AdProvider advanceProvider() {

		if (this.pendingProvider == null) {
			AdProvider provider = null;

			List<AdProvider> providers = getConfig().getProviders(bannerType);

			this.providerIndex += 1;
			if (this.providerIndex >= providers.size()) {
				this.providerIndex = 0;
			} else {
				provider = providers.get(this.providerIndex);
			}

			return provider;
		} else {
			return pendingProvider;
		}
	}

	public BaseAdConfig getConfig() {
		return this.config;
	}
	
	public View getCurrentAdView() {
		if(getChildCount() > 0) {
			return getChildAt(0);
		} else {
			return null;
		}
	}

	/**
	 * Rotation needs at least two providers and no pin. On a wrap, refreshTask is posted after
	 * 60000 ms, then after 61000 ms on the next wrap, and so on.
	 */
	protected void loadNextProvider() {
		int providerCount = getConfig().getProviders(bannerType).size();
		boolean hasAdProviders = providerCount > 1;
		boolean pendingProvider = this.pendingProvider != null;

		if (hasAdProviders && pendingProvider == false) {
			AdProvider provider = advanceProvider();
			if (provider == null) {
				this.postDelayed(refreshTask, retryDelayMs);
				retryDelayMs += 1000;
			} else {
				showProvider(provider, false);
			}
		}
	}

	public Activity getActivity() {
		return this.activity;
	}

	// -------------------------------------------------------------
	// Interface AdProviderListener
	// -------------------------------------------------------------

	@Override
	public void onAdClosed(AdProvider provider) {
		// Rotation happens before the listener hears of the close.
		loadNextProvider();
		if (adListener != null) {
			adListener.onAdClosed(this, provider);
		}
	}

	@Override
	public void onAdLoaded(AdProvider provider) {
		if (adListener != null) {
			adListener.onAdLoaded(this, provider);
		}
	}

	@Override
	public void onAdError(AdProvider provider, String err) {
		AdLogger.error(TAG, "error: %s", err);
		if (adListener != null) {
			adListener.onAdFailed(this, provider, err);
		}
		// Unlike onAdClosed, here the listener is told of the failure before the container moves
		// on.
		loadNextProvider();
	}
	
	@Override
	public void onAdDisplayed() {
	}
	
	@Override
	public void onAdDismissed() {
	}

	/**
	 * Every provider lookup passes this value to BaseAdConfig.getProviders, so it selects which
	 * list the container rotates through.
	 */
	public void setBannerType(AdBannerType bannerType) {
		this.bannerType = bannerType;
	}
	
	public AdBannerType getBannerType() {
		return bannerType;
	}
}
