/*
 * Listens to an interstitial while it loads. Success reaches the AdProviderListener as loaded with
 * the provider. A failed load is reported as closed, so the error code never reaches the listener.
 * Open and close map to displayed and dismissed.
 */
package tiny.lib.ads.providers;

import com.google.android.gms.ads.AdListener;

import tiny.lib.ads.AdProviderListener;

class AdMobInterstitialListener extends AdListener
{
	final AdMobProvider provider;
	final AdProviderListener listener;

	AdMobInterstitialListener(final AdMobProvider provider, final AdProviderListener listener)
	{
		this.provider = provider;
		this.listener = listener;
	}

	@Override
	public void onAdFailedToLoad(final int errorCode)
	{
		super.onAdFailedToLoad(errorCode);
		listener.onAdClosed(provider);
	}

	@Override
	public void onAdOpened()
	{
		super.onAdOpened();
		listener.onAdDisplayed();
	}

	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		listener.onAdDismissed();
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		listener.onAdLoaded(provider);
	}
}
