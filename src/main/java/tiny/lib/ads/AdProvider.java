/*
 * One ad network wrapper. BaseAdConfig files it by its supports and isPreloadable flags,
 * AdContainer drives its banner lifecycle, and AdInjector preloads and shows its cached
 * full-screen ads.
 */
package tiny.lib.ads;

import android.app.Activity;

public interface AdProvider {
	
	void loadAd(Activity activity, BaseAdConfig config, AdProviderListener l);
	boolean showCachedAd(Activity activity, BaseAdConfig config, AdProviderListener l);

	boolean isPreloadable();
	boolean supportsBanner();
	boolean supportsRichMedia();
	void setListener(AdProviderListener l);
	void showIn(AdContainer container, AdBannerType bannerType);
	void removeFrom(AdContainer container);
	boolean supportsMr();
	void resume2(AdContainer container);
	void pause2(AdContainer container);
	
}
