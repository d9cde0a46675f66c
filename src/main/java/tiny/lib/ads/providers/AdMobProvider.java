/*
 * Serves AdMob smart banners into an AdContainer and keeps a single interstitial. showIn resumes
 * an AdView already in the container, or else builds, attaches and loads a new one; removeFrom and
 * pause2 pause that view and resume2 resumes it. loadAd creates the interstitial on first use and
 * keeps it across calls, and showCachedAd can show it only after a load has finished. Each call
 * installs the listener class for its phase, and the mode only shapes what isPreloadable and
 * supportsBanner report.
 */
package tiny.lib.ads.providers;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import tiny.lib.ads.AdBannerType;
import tiny.lib.ads.BaseAdConfig;
import tiny.lib.ads.AdContainer;
import tiny.lib.ads.AdProvider;
import tiny.lib.ads.AdProviderListener;
import tiny.lib.misc.layout.LayoutBuilder;

public class AdMobProvider implements AdProvider
{
	/**
	 * Fixed at construction; the constructor that takes only an ad unit id uses All.
	 */
	private final AdMobMode mode;
	private String adUnitId;
	/**
	 * Created by the first loadAd and reused afterwards, so it stays bound to the activity passed
	 * to that first call.
	 */
	private InterstitialAd interstitial;

	/**
	 * Private and never added to here, so each request marks only the emulator as a test device.
	 */
	private final List<String> testDeviceIds = new ArrayList<String>();

	public AdMobProvider(final String adUnitId)
	{
		this(AdMobMode.All, adUnitId);
	}

	public AdMobProvider(final AdMobMode mode, final String adUnitId)
	{
		this.adUnitId = adUnitId;
		this.mode = mode;
	}

	/**
	 * The type argument is ignored; every new banner is a smart banner.
	 */
	@Override
	public void showIn(final AdContainer container, final AdBannerType type)
	{
		final View currentAdView = container.getCurrentAdView();
		// A container that already holds an AdView has it resumed, rather than getting a second
		// view and a second request.
		if(currentAdView instanceof AdView)
		{
			final AdView adView = (AdView) currentAdView;
			adView.resume();
		}
		else
		{
			final AdView adView = new AdView(container.getContext());

			container.addView(adView, LayoutBuilder.create(LayoutBuilder.MATCH_PARENT, LayoutBuilder.WRAP_CONTENT).toFrameParams());

			adView.setAdListener(new AdMobBannerListener(this, container));
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(this.adUnitId);

			final AdRequest request = buildAdRequest();
			adView.loadAd(request);
		}
	}

	/**
	 * Marks the emulator and each id in testDeviceIds as a test device, then builds the request.
	 */
	private AdRequest buildAdRequest()
	{
		final AdRequest.Builder b = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		for(int i = 0, size = testDeviceIds.size(); i < size; i++)
		{
			b.addTestDevice(testDeviceIds.get(i));
		}
		return b.build();
	}

	/**
	 * Only pauses the banner; the view is not detached, so a later showIn finds and resumes it.
	 */
	@Override
	public void removeFrom(final AdContainer container)
	{
		final View currentAdView = container.getCurrentAdView();
		if(currentAdView instanceof AdView)
		{
			final AdView adView = (AdView) currentAdView;
			adView.pause();
		}
	}

	/**
	 * When a loaded interstitial is already cached, reports loaded at once. Otherwise starts a
	 * load whose result reaches the listener through AdMobInterstitialListener. adConfig is not
	 * used.
	 */
	@Override
	public void loadAd(final Activity activity, final BaseAdConfig adConfig, final AdProviderListener listener)
	{
		if(interstitial != null && interstitial.isLoaded())
		{
			listener.onAdLoaded(this);
		}
		else
		{
			// Created only once; the activity given to later calls does not replace it.
			if(interstitial == null)
			{
				interstitial = new InterstitialAd(activity);
				interstitial.setAdUnitId(this.adUnitId);
			}
			// Set before each load, so only the latest caller's listener receives this load's
			// result.
			interstitial.setAdListener(new AdMobInterstitialListener(this, listener));
			interstitial.loadAd(buildAdRequest());
		}
	}

	/**
	 * Returns true only when a loaded interstitial was shown. Otherwise the listener is told
	 * closed at once and false is returned.
	 */
	@Override
	public boolean showCachedAd(final Activity activity, final BaseAdConfig adConfig, final AdProviderListener listener)
	{
		boolean displayed = false;
		if(interstitial != null && interstitial.isLoaded())
		{
			// Replaces the load listener, so open and close now reach this call's listener as
			// displayed and dismissed.
			interstitial.setAdListener(new AdMobInterstitialCloseListener(this, listener));
			interstitial.show();
			displayed = true;
		}
		else
		{
			listener.onAdClosed(this);
		}
		return displayed;
	}

	/**
	 * Example: Banner mode gives false here and true from supportsBanner, while All gives true
	 * from both.
	 */
	@Override
	public boolean isPreloadable()
	{
		return this.mode == AdMobMode.All || this.mode == AdMobMode.Interstitial;
	}

	@Override
	public boolean supportsBanner()
	{
		return this.mode == AdMobMode.All || this.mode == AdMobMode.Banner;
	}

	/**
	 * AdMob is never offered for the rich media or medium rectangle formats.
	 */
	@Override
	public boolean supportsRichMedia()
	{
		return false;
	}

	@Override
	public boolean supportsMr()
	{
		return false;
	}

	@Override
	public void resume2(final AdContainer container)
	{
		final View currentAdView = container.getCurrentAdView();
		if(currentAdView instanceof AdView)
		{
			((AdView) currentAdView).resume();
		}
	}

	@Override
	public void pause2(final AdContainer container)
	{
		final View currentAdView = container.getCurrentAdView();
		if(currentAdView instanceof AdView)
		{
			((AdView) currentAdView).pause();
		}
	}

	/**
	 * Listeners arrive with each loadAd and showCachedAd call, so there is nothing to store here.
	 */
	@Override
	public void setListener(final AdProviderListener listener)
	{
	}
}
