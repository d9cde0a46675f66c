/*
 * Callbacks through which an AdContainer reports each provider's load, failure and close.
 */
package tiny.lib.ads;

public interface AdContainerListener {
	void onAdLoaded(AdContainer container, AdProvider provider);
	void onAdFailed(AdContainer container, AdProvider provider, String error);
	void onAdClosed(AdContainer container, AdProvider provider);
}
