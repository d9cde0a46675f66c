/*
 * Relays an AdMob banner's load result to the AdContainer that owns it, tagging each event with
 * the provider; a failed load's numeric error code is passed on as its decimal string.
 */
package tiny.lib.ads.providers;

import com.google.android.gms.ads.AdListener;

import tiny.lib.ads.AdContainer;

class AdMobBannerListener extends AdListener
{
	final AdMobProvider provider;
	final AdContainer container;

	AdMobBannerListener(final AdMobProvider provider, final AdContainer container)
	{
		this.provider = provider;
		this.container = container;
	}

	@Override
	public void onAdFailedToLoad(final int errorCode)
	{
		super.onAdFailedToLoad(errorCode);
		container.onAdError(provider, Integer.toString(errorCode));
	}

	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
		container.onAdLoaded(provider);
	}
}
