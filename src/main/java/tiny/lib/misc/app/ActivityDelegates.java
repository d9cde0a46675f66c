/*
 * Hands an activity's view-delegate request to FragmentLoaderKt.createLoader with the id name and
 * mask unchanged, so activities get the same delegate type as fragments.
 */
package tiny.lib.misc.app;

import android.app.Activity;

/**
 * View delegates of activities; see FragmentLoaderKt.
 */
public final class ActivityDelegates {

    public static <R, T> kotlin.properties.ReadOnlyProperty<R, T> bindWizard(Activity activity, String idName,
                                                                             int mask) {
        return FragmentLoaderKt.createLoader(activity, idName, mask);
    }
}
