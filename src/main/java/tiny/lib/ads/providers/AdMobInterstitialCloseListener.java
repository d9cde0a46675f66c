/*
 * Listens to an interstitial while it is on screen. Open and close reach the AdProviderListener as
 * displayed and dismissed, and a load failure at this stage is reported as closed, not as an
 * error.
 */
package tiny.lib.ads.providers;

import com.google.android.gms.ads.AdListener;

import tiny.lib.ads.AdProviderListener;

class AdMobInterstitialCloseListener extends AdListener
{
	final AdMobProvider provider;
	final AdProviderListener listener;

	AdMobInterstitialCloseListener(final AdMobProvider provider, final AdProviderListener listener)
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
}
