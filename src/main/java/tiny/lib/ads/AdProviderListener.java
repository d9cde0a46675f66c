/*
 * Events an AdProvider reports to whichever container or callback is currently listening.
 */
package tiny.lib.ads;

public interface AdProviderListener {
	void onAdClosed(AdProvider provider);
	void onAdLoaded(AdProvider provider);
	void onAdError(AdProvider rovider, String reason);
	void onAdDisplayed();
	void onAdDismissed();
}
