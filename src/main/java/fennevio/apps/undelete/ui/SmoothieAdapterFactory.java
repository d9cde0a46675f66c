/*
 * Function0 that builds a smoothie ItemManager around the activity's loader, with preloading
 * disabled and four loader threads, so no off-screen items are loaded ahead.
 */
package fennevio.apps.undelete.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.lucasr.smoothie.ItemLoader;
import org.lucasr.smoothie.ItemManager;

final class SmoothieAdapterFactory extends Lambda implements Function0 {
    
    final FSListActivity activity;
    
    @Override
    public Object invoke() {
        return createSmoothieAdapter();
    }
    
    public final ItemManager createSmoothieAdapter() {
        // The loader is cast to ItemLoader, so getLoader must return one.
        return new ItemManager.Builder((ItemLoader) activity.getLoader())
            .setPreloadItemsEnabled(false)
            .setPreloadItemsCount(0)
            .setThreadPoolSize(4)
            .build();
    }
    
    SmoothieAdapterFactory(FSListActivity activity_2) {
        super(0);
        activity = activity_2;
    }
}
