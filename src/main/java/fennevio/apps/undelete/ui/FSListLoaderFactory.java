/*
 * Function0 that, when invoked, builds a FileObjectAdapter over a fresh empty ArrayList using the
 * activity's FileObjectLoader, so each call yields a separate adapter with its own backing list.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.items.FileObjectAdapter;
import fennevio.apps.undelete.ui.items.FileObjectLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FSListLoaderFactory extends Lambda implements Function0 {
    
    final FSListActivity activity;
    
    @Override
    public Object invoke() {
        return createLoader();
    }
    
    /**
     * getLoader is read at call time, so the activity's loader must be available when this runs.
     */
    public final FileObjectAdapter createLoader() {
        return FileObjectLoader.createAdapter$default(activity.getLoader(), (List) new ArrayList(), null, 2);
    }
    
    FSListLoaderFactory(FSListActivity fSListActivity) {
        super(0);
        activity = fSListActivity;
    }
}
