/*
 * Ad callback for the preview screen. Once an ad is ready it shows the cached ad over the preview
 * activity; display and dismissal events are ignored.
 */
package fennevio.apps.undelete.ui;

import tiny.lib.ads.AdInjector;
import tiny.lib.ads.AdInjectorCallback;

public final class PreviewAdListener implements AdInjectorCallback
    {
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviewAdListener.class);
    
    final PreviewActivity activity;
    
    @Override
    public void onReady()
        {
        AdInjector.getInstance().showCachedAd(activity, (AdInjectorCallback) null, null, null);
        }
    
    @Override
    public void onDisplayed()
        {
        
        }
    
    @Override
    public void onDismissed()
        {
        
        }
    
    PreviewAdListener(PreviewActivity activity)
        {
        this.activity = activity;
        }
    }
