/*
 * Ad callback for HtmlPreviewActivity. Once AdInjector reports an ad ready, it shows the cached ad
 * over that activity with no further callback; display and dismissal events are ignored.
 */
package fennevio.apps.undelete.ui;

import android.app.Activity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdInjectorCallback;

public final class HtmlPreviewAdListener implements AdInjectorCallback {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(HtmlPreviewAdListener.class);
    
    /**
     * The activity the cached ad is shown over.
     */
    final HtmlPreviewActivity activity;
    
    @Override 
    public void onReady() {
        AdInjector.getInstance().showCachedAd((Activity) activity, (AdInjectorCallback) null, (Class) null, (Class) null);
    }
    
    @Override 
    public void onDisplayed() {}
    
    @Override 
    public void onDismissed() {}
    
    HtmlPreviewAdListener(HtmlPreviewActivity activity) {
        super();
        this.activity = activity;
    }
}
