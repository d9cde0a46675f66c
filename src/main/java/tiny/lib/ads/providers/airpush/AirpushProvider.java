/*
 * Serves Airpush inline banners into an AdContainer and smartwall interstitials per Activity, and
 * is configured through chainable setters. showIn, and the first interstitial use for each
 * Activity, run the one-time SDK initialization with this provider as the global listener. When
 * this provider is the first to initialize, interstitial callbacks arrive here and fan out to
 * every listener that loadAd registered. The bannerTypes set drives only the supports checks.
 */
package tiny.lib.ads.providers.airpush;

import android.app.Activity;

import com.ihyqcrw.hdtruex184252.AdConfig;
import com.ihyqcrw.hdtruex184252.AdListener;
import com.ihyqcrw.hdtruex184252.AdView;
import com.ihyqcrw.hdtruex184252.Main;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import tiny.lib.ads.AdBannerType;
import tiny.lib.ads.BaseAdConfig;
import tiny.lib.ads.AdContainer;
import tiny.lib.ads.AdProvider;
import tiny.lib.ads.AdProviderListener;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.layout.LayoutBuilder;

public class AirpushProvider implements AdListener, AdProvider
{
	/**
	 * Static, so all providers share one Main per Activity; the weak keys let an entry go once its
	 * Activity is otherwise unreferenced.
	 */
	private static final Map<Activity, Main> interstitialsByActivity = new WeakHashMap<Activity, Main>();

	private boolean loggingEnabled;
	private int appId;
	private String apiKey;
	private boolean showMrInApp;
	/**
	 * Never assigned in this class, so initialize always receives 0.
	 */
	private int placementId;
	/**
	 * Read only by isPreloadable; loadAd and showCachedAd do not check it.
	 */
	private boolean interstitialEnabled;
	private final Set<String> bannerTypes = new HashSet<String>();
	/**
	 * A HashSet, so registering the same listener twice still delivers each callback to it once.
	 */
	private final Set<AdProviderListener> listeners = new HashSet<AdProviderListener>();

	/**
	 * These setters return this for chaining. Key, id and logging matter only if they are set
	 * before the one-time initialization.
	 */
	public AirpushProvider setApiKey(final String apiKey)
	{
		this.apiKey = apiKey;
		return this;
	}

	public AirpushProvider setAppId(final int appId)
	{
		this.appId = appId;
		return this;
	}

	public AirpushProvider setLoggingEnabled(final boolean loggingEnabled)
	{
		this.loggingEnabled = loggingEnabled;
		return this;
	}

	public AirpushProvider setShowMrInApp(final boolean showMrInApp)
	{
		this.showMrInApp = showMrInApp;
		return this;
	}

	public AirpushProvider setInterstitialEnabled(final boolean interstitialEnabled)
	{
		this.interstitialEnabled = interstitialEnabled;
		return this;
	}

	/**
	 * Each of these toggles adds or removes one SDK banner type name, which only the supports
	 * checks read.
	 */
	public AirpushProvider setInAppAdEnabled(final boolean enabled)
	{
		if(enabled)
		{
			bannerTypes.add("inappad");
		}
		else
		{
			bannerTypes.remove("inappad");
		}
		return this;
	}

	public AirpushProvider setRichMediaEnabled(final boolean enabled)
	{
		if(enabled)
		{
			bannerTypes.add("rich_media");
		}
		else
		{
			bannerTypes.remove("rich_media");
		}
		return this;
	}

	public AirpushProvider setMediumRectangleEnabled(final boolean enabled)
	{
		if(enabled)
		{
			bannerTypes.add("medium_rectangle");
		}
		else
		{
			bannerTypes.remove("medium_rectangle");
		}
		return this;
	}

	/**
	 * Builds a new AdView on every call, even when the container already holds one. The switch
	 * maps MR and RichMedia to their SDK names and any other type to inappad, whichever types the
	 * setters enabled.
	 */
	@Override
	public void showIn(final AdContainer container, final AdBannerType type)
	{
		AirpushInitializer.getInstance().initialize(appId, apiKey, placementId, this);
		final AdView adView = new AdView(container.getActivity());
		adView.setPlacementType("inline");
		switch(type)
		{
			case Banner:
				adView.setBannerType("inappad");
				break;
			case MR:
				adView.setBannerType("medium_rectangle");
				break;
			case RichMedia:
				adView.setBannerType("rich_media");
				break;
			default:
				adView.setBannerType("inappad");
				break;
		}
		adView.setBannerAnimation("fade");
		adView.showMRinInApp(showMrInApp);
		// Banner events go to a per-container AirpushBannerListener, not to the interstitial
		// listeners.
		adView.setNewAdListener(new AirpushBannerListener(this, container));
		container.addView(adView, LayoutBuilder.createDefault().toFrameParams());
		adView.loadAd();
	}

	/**
	 * Banner views are neither paused nor detached.
	 */
	@Override
	public void removeFrom(final AdContainer container)
	{
	}

	/**
	 * Starts a smartwall load on every call, even when one is cached. The listener stays
	 * registered for all later interstitial callbacks until setListener removes it.
	 */
	@Override
	public synchronized void loadAd(final Activity activity, final BaseAdConfig adConfig, final AdProviderListener listener)
	{
		Main main = interstitialsByActivity.get(activity);
		if(main == null)
		{
			AirpushInitializer.getInstance().initialize(appId, apiKey, placementId, this);
			main = new Main(activity);
			interstitialsByActivity.put(activity, main);
		}
		listeners.add(listener);
		main.startInterstitialAd(AdConfig.AdType.smartwall);
	}

	/**
	 * Always returns true, even when the SDK throws, since the failure is only logged. The
	 * listener argument is neither used nor registered.
	 */
	@Override
	public boolean showCachedAd(final Activity activity, final BaseAdConfig adConfig, final AdProviderListener listener)
	{
		Main main = interstitialsByActivity.get(activity);
		if(main == null)
		{
			AirpushInitializer.getInstance().initialize(appId, apiKey, placementId, this);
			main = new Main(activity);
			interstitialsByActivity.put(activity, main);
		}
		try
		{
			main.showCachedAd(AdConfig.AdType.smartwall);
		}
		catch(final Exception e)
		{
			AdLogger.error("Error", e);
		}
		return true;
	}

	@Override
	public boolean isPreloadable()
	{
		return interstitialEnabled;
	}

	/**
	 * True once any banner type is enabled; for example, setRichMediaEnabled(true) alone is
	 * enough.
	 */
	@Override
	public boolean supportsBanner()
	{
		return !bannerTypes.isEmpty();
	}

	@Override
	public boolean supportsRichMedia()
	{
		return bannerTypes.contains("rich_media");
	}

	@Override
	public boolean supportsMr()
	{
		return bannerTypes.contains("medium_rectangle");
	}

	@Override
	public void resume2(final AdContainer container)
	{
	}

	@Override
	public void pause2(final AdContainer container)
	{
	}

	// Unregisters the listener from interstitial callbacks
	@Override
	public void setListener(final AdProviderListener listener)
	{
		// Removing a listener that is not registered leaves the set unchanged.
		listeners.remove(listener);
	}

	/**
	 * Any cached type reports loaded, and listeners stay registered after the callback.
	 */
	@Override
	public void onAdCached(final AdConfig.AdType type)
	{
		for(final AdProviderListener listener : listeners)
		{
			// A null passed to loadAd is stored in the set, so it is skipped here.
			if(listener != null)
			{
				listener.onAdLoaded(this);
			}
		}
	}

	/**
	 * Dropped for interstitials, whereas AirpushBannerListener reports integration errors to its
	 * container.
	 */
	@Override
	public void onIntegrationError(final String error)
	{
	}

	@Override
	public void onAdError(final String msg)
	{
		for(final AdProviderListener listener : listeners)
		{
			if(listener != null)
			{
				listener.onAdError(this, msg);
			}
		}
	}

	/**
	 * No fill reaches listeners as closed, not as an error.
	 */
	@Override
	public void noAdListener()
	{
		for(final AdProviderListener listener : listeners)
		{
			if(listener != null)
			{
				listener.onAdClosed(this);
			}
		}
	}

	@Override
	public void onAdShowing()
	{
		for(final AdProviderListener listener : listeners)
		{
			if(listener != null)
			{
				listener.onAdDisplayed();
			}
		}
	}

	@Override
	public void onAdClosed()
	{
		for(final AdProviderListener listener : listeners)
		{
			if(listener != null)
			{
				listener.onAdDismissed();
			}
		}
	}

	/**
	 * These banner-side callbacks are not relayed, because banners report through their own
	 * listener.
	 */
	@Override
	public void onAdLoadingListener()
	{
	}

	@Override
	public void onAdLoadedListener()
	{
	}

	@Override
	public void onCloseListener()
	{
	}

	@Override
	public void onAdExpandedListner()
	{
	}

	@Override
	public void onAdClickedListener()
	{
	}
}
