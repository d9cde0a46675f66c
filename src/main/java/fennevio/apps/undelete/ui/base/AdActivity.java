/*
 * Base activity that first runs the normal BaseActivity setup and then asks the shared AdInjector
 * to place an AdMob banner at the bottom of the activity's content.
 */
package fennevio.apps.undelete.ui.base;

import android.app.Activity;
import android.os.Bundle;

import tiny.lib.ads.AdBannerType;
import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdPosition;
import tiny.lib.ads.providers.AdMobProvider;
import tiny.lib.misc.app.BaseActivity;

public class AdActivity extends BaseActivity {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AdActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so it acts on whatever content that call set up.
        AdInjector.getInstance().injectAdsIntoContent((Activity) this, AdPosition.Bottom, (Class) null, AdMobProvider.class, AdBannerType.Banner);
    }
}
