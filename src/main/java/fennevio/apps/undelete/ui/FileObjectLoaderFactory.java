/*
 * Function0 that creates a new FileObjectLoader, with the activity as its Context, each time it is
 * invoked; no instance is cached here.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;

import fennevio.apps.undelete.ui.items.FileObjectLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FileObjectLoaderFactory extends Lambda implements Function0 {
    
    final FSListActivity activity;
    
    @Override
    public Object invoke() {
        return createLoader();
    }
    
    public final FileObjectLoader createLoader() {
        return new FileObjectLoader((Context) activity);
    }
    
    FileObjectLoaderFactory(FSListActivity activity_2) {
        super(0);
        activity = activity_2;
    }
}
