/*
 * Function that VolumeEnumerator runs asynchronously once it has volumes to show. It injects an
 * AdMob banner at the bottom of the wizard activity's content and returns the resulting
 * AdContainer, reaching the activity through the enumerator's host chain.
 */
package fennevio.apps.undelete.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.ads.AdContainer;
import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdPosition;
import tiny.lib.ads.AdBannerType;
import tiny.lib.ads.providers.AdMobProvider;

final class BannerAdLoader extends Lambda implements Function0 {

	public final AdContainer loadBannerAd() {

		return AdInjector.getInstance().injectAdsIntoContent( (Activity) ( this.owner.host.parent.host ), AdPosition.Bottom, AdMobProvider.class, (Class) null, AdBannerType.Banner);
	}

	@Override
	public Object invoke() {
		return this.loadBannerAd();
	}

	final VolumeEnumerator owner;

	BannerAdLoader( VolumeEnumerator owner ) {
		super( 0);
		this.owner = owner;
	}
}
