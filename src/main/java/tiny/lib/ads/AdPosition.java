/*
 * Where injectAdsIntoView places the ad container relative to the content.
 */
package tiny.lib.ads;

public enum AdPosition {
	Bottom,
	Top,
}
