package fennevio.apps.undelete.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;

final class ConfigurationGetter extends c.c.b.j implements c.c.a.a_2 {
    final OverlayToast toast;

    @Override
    public Object a() {
        return getConfiguration();
    }

    /**
     * Reads the configuration of the toast's own context.
     */
    public final Configuration getConfiguration() {
        Resources resources = toast.getContext().getResources();
        if(resources == null) {
            c.c.b.i.a();
        }
        return resources.getConfiguration();
    }

    ConfigurationGetter(final OverlayToast overlayToast) {
        super(0);
        toast = overlayToast;
    }
}
