package tiny.lib.ads;

/**
 * Chooses the provider list in BaseAdConfig.getProviders.
 */
public enum AdBannerType {
	Banner,
	MR,
	RichMedia,
}
