/*
 * Gives Java callers a read-only property delegate for a fragment, built by
 * FragmentLoaderKt.createLoader from an id name and mask.
 */
package tiny.lib.misc.app;

import android.support.v4.app.Fragment;

/**
 * View delegates of fragments; see FragmentLoaderKt.
 */
public final class ViewBinders {

    public static <R, T> kotlin.properties.ReadOnlyProperty<R, T> fragmentLoader(Fragment fragment, String idName,
                                                                                 int mask) {
        return FragmentLoaderKt.createLoader(fragment, idName, mask);
    }
}
