/*
 * Lazily supplies the Configuration of the owning toast, read from its context's Resources.
 * OverlayToast wraps it in a lazy, so it is read once on first access and then cached.
 */
package fennevio.apps.undelete.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;

final class ConfigurationGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final OverlayToast toast;

    @Override
    public Object invoke() {
        return getConfiguration();
    }

    public final Configuration getConfiguration() {
        Resources resources = toast.getContext().getResources();
        // A null Resources throws a NullPointerException here instead of returning null.
        if(resources == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return resources.getConfiguration();
    }

    ConfigurationGetter(final OverlayToast overlayToast) {
        super(0);
        toast = overlayToast;
    }
}
