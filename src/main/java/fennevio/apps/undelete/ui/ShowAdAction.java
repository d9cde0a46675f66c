/*
 * Async action scheduled by RootCheckTask after a failed root request: it asks AdInjector for a
 * cached ad from AirpushProvider on the wizard activity, with no callback. It returns the boolean
 * that showCachedAd gives back.
 */
package fennevio.apps.undelete.ui;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdInjectorCallback;
import tiny.lib.ads.providers.airpush.AirpushProvider;

final class ShowAdAction extends Lambda implements Function0 {
    final RootCheckTask check;

    @Override
    public Object invoke() {
        return showAd();
    }

    public final boolean showAd() {
        return AdInjector.getInstance()
                .showCachedAd((Activity) check.task.buttonConfigurer.pageConfigurer.activity, (AdInjectorCallback) null, AirpushProvider.class, (Class) null);
    }

    ShowAdAction(RootCheckTask check) {
        super(0);
        this.check = check;
    }
}
