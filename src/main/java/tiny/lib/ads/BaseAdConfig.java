/*
 * Holds the providers split by capability, the spacing between cached ads and the enable
 * condition; setters return this so calls chain. AdContainer reads one list through getProviders,
 * and AdInjector searches lists with findProviderOfType.
 */
package tiny.lib.ads;

import java.util.ArrayList;
import java.util.List;

public class BaseAdConfig {
	
	final List<AdProvider> bannerProviders = new ArrayList<AdProvider>();
	final List<AdProvider> preloadProviders = new ArrayList<AdProvider>();
	final List<AdProvider> richMediaProviders = new ArrayList<AdProvider>();
	final List<AdProvider> mrProviders = new ArrayList<AdProvider>();
	
	/**
	 * Minimum millis between a cached-ad dismissal and the next shown cached ad; 0 unless set.
	 */
	long minIntervalMillis;
	long defaultDelayMs = 60000;
	
	AdEnableCondition enabler;
	
	/**
	 * Each provider joins every list whose capability it reports, so it can sit in several lists
	 * or in none. List order follows call order, and adding a provider twice lists it twice.
	 */
	public BaseAdConfig addProviders(AdProvider p, AdProvider ...others) {
		
		if (p.supportsBanner()) {
			bannerProviders.add(p);
		}
		if (p.isPreloadable()) {
			preloadProviders.add(p);
		}
		if (p.supportsRichMedia()) {
			richMediaProviders.add(p);
		}
		if (p.supportsMr()) {
			mrProviders.add(p);
		}

		if (others != null) {
			for (AdProvider o : others) {
				if (o.supportsBanner()) {
					bannerProviders.add(o);
				}
				if (o.isPreloadable()) {
					preloadProviders.add(o);
				}
				if (o.supportsRichMedia()) {
					richMediaProviders.add(o);
				}
				if (o.supportsMr()) {
					mrProviders.add(o);
				}
			}
		}
		
		return this;
	}
	
	/**
	 * Matches the exact runtime class, so a subclass of type doesn't match; the first match in
	 * list order wins.
	 */
	AdProvider findProviderOfType(List<AdProvider> providers, Class<? extends AdProvider> type) {
		int n = providers.size();
		
		for(int i = 0; i < n; ++i) {
			AdProvider p = providers.get(i);
			if (p.getClass().equals(type)) {
				return p;
			}
		}
		
		return null;
	}
	
	public BaseAdConfig setMinIntervalMillis(long ms) {
		this.minIntervalMillis = ms;
		return this;
	}
	
	public BaseAdConfig setEnabler(AdEnableCondition enabler) {
		this.enabler = enabler;
		return this;
	}
	
	/**
	 * Each AdBannerType value maps to its own list; the default case falls back to banner
	 * providers.
	 */
	List<AdProvider> getProviders(AdBannerType type) {
		List<AdProvider> providers = null;
		switch(type) {
		case Banner:
			providers = bannerProviders;
			break;
		case RichMedia:
			providers = richMediaProviders;
			break;
		case MR:
			providers = mrProviders;
			break;
		default:
			providers = bannerProviders;
			break;
		}
		return providers;
	}
	
}
