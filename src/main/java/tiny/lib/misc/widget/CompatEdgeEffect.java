/*
 * Wraps one edge-glow object and forwards each call, together with that object, to a helper picked
 * by API level, so callers never touch the platform type.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;

/**
 * Edge glow that uses the platform EdgeEffect from ICS on and does nothing before.
 */
class CompatEdgeEffect {

    /**
     * Chosen once when the class loads and shared by every instance.
     */
    private static final EdgeEffectHelper helper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
            ? new IcsEdgeEffectHelper() : new LegacyEdgeEffectHelper();

    /**
     * Opaque to this class: the helper creates it and gets it back on each call.
     */
    private final Object effect;

    CompatEdgeEffect(Context context) {
        effect = helper.createEffect(context);
    }

    void setSize(int width, int height) {
        helper.setSize2(effect, width, height);
    }

    boolean isFinished() {
        return helper.isFinished2(effect);
    }

    boolean onPull(float deltaDistance) {
        return helper.onPull2(effect, deltaDistance);
    }

    boolean onRelease() {
        return helper.onRelease2(effect);
    }

    boolean onAbsorb(int velocity) {
        return helper.onAbsorb2(effect, velocity);
    }

    boolean draw(Canvas canvas) {
        return helper.draw2(effect, canvas);
    }
}
