/*
 * Sets which ad formats an AdMobProvider reports support for: banners, interstitials, or both.
 */
package tiny.lib.ads.providers;

public enum AdMobMode
{
	Banner, Interstitial, All;
}
