/*
 * Relays the Airpush SDK's events for one inline banner to its AdContainer. A loaded banner and a
 * cached ad both count as loaded. Integration errors and ad errors become errors carrying their
 * message, and no fill becomes closed. Loading, showing, click, expand and close events are
 * ignored.
 */
package tiny.lib.ads.providers.airpush;

import com.ihyqcrw.hdtruex184252.AdConfig;
import com.ihyqcrw.hdtruex184252.AdListener;

import tiny.lib.ads.AdContainer;

class AirpushBannerListener implements AdListener
{
	final AirpushProvider provider;
	final AdContainer container;

	AirpushBannerListener(final AirpushProvider provider, final AdContainer container)
	{
		this.provider = provider;
		this.container = container;
	}

	@Override
	public void onAdLoadingListener()
	{
	}

	@Override
	public void onAdLoadedListener()
	{
		container.onAdLoaded(provider);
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

	/**
	 * The type is not checked, so a cached ad of any type reports loaded.
	 */
	@Override
	public void onAdCached(final AdConfig.AdType type)
	{
		container.onAdLoaded(provider);
	}

	@Override
	public void onAdShowing()
	{
	}

	@Override
	public void onAdClosed()
	{
	}

	@Override
	public void onIntegrationError(final String error)
	{
		container.onAdError(provider, error);
	}

	@Override
	public void onAdError(final String msg)
	{
		container.onAdError(provider, msg);
	}

	@Override
	public void noAdListener()
	{
		container.onAdClosed(provider);
	}
}
