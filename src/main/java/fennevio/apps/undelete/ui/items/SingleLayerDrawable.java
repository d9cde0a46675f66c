/*
 * LayerDrawable whose only layer is the given drawable, or which has no layers when passed null;
 * FileObjectLoader wraps its tinted fallback icons in it.
 */
package fennevio.apps.undelete.ui.items;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import kotlin.jvm.internal.Reflection;

public final class SingleLayerDrawable extends LayerDrawable {
    public static final kotlin.reflect.KClass KOTLIN_CLASS;

    static {
        KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(SingleLayerDrawable.class);
    }

    public SingleLayerDrawable(Drawable drawable) {
        super(drawable != null ? new Drawable[]{drawable} : new Drawable[0]);
    }
}
