package tiny.lib.ads;

/**
 * Chooses the provider list in AdConfig2.getProviders.
 */
public enum AdBannerType {
	Banner,
	MR,
	RichMedia,
}
