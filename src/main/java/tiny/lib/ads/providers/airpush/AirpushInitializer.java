/*
 * Applies the Airpush SDK's global configuration once. The first initialize call sets app id, API
 * key, listener and placement and turns on caching, and later calls change nothing.
 */
package tiny.lib.ads.providers.airpush;

import com.ihyqcrw.hdtruex184252.AdConfig;
import com.ihyqcrw.hdtruex184252.AdListener;

final class AirpushInitializer
{
	/**
	 * Once set, the arguments of any later call are discarded, including their listener.
	 */
	private boolean initialized = false;

	static AirpushInitializer getInstance()
	{
		return AirpushInitializerHolder.INSTANCE;
	}

	void initialize(final int appId, final String apiKey, final int placementId, final AdListener adListener)
	{
		if(!this.initialized)
		{
			this.initialized = true;
			AdConfig.setAppId(appId);
			AdConfig.setApiKey(apiKey);
			AdConfig.setAdListener(adListener);
			AdConfig.setCachingEnabled(true);
			AdConfig.setPlacementId(placementId);
		}
	}
}
