/*
 * Backs the helper with a real platform glow: createEffect returns an ActiveEdgeEffect, and each
 * method casts the Object back and forwards the call. The Object must come from createEffect,
 * because isActive casts to ActiveEdgeEffect and throws ClassCastException for a plain EdgeEffect.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

class IcsEdgeEffectHelper implements EdgeEffectHelper {

    @Override
    public Object createEffect(Context context) {
        return new ActiveEdgeEffect(context);
    }

    @Override
    public void setSize2(Object edgeEffect, int width, int height) {
        ((EdgeEffect) edgeEffect).setSize(width, height);
    }

    @Override
    public boolean isFinished2(Object edgeEffect) {
        return ((EdgeEffect) edgeEffect).isFinished();
    }

    @Override
    public boolean onPull2(Object edgeEffect, float deltaDistance) {
        ((EdgeEffect) edgeEffect).onPull(deltaDistance);
        // Pull, release and absorb return true because the platform calls return nothing. This
        // differs from LegacyEdgeEffectHelper's false.
        return true;
    }

    @Override
    public boolean onRelease2(Object edgeEffect) {
        ((EdgeEffect) edgeEffect).onRelease();
        return true;
    }

    @Override
    public boolean onAbsorb2(Object edgeEffect, int velocity) {
        ((EdgeEffect) edgeEffect).onAbsorb(velocity);
        return true;
    }

    @Override
    public boolean draw2(Object edgeEffect, Canvas canvas) {
        // Passes on the platform's answer, which is true while the glow needs another frame.
        return ((EdgeEffect) edgeEffect).draw(canvas);
    }

    @Override
    public boolean isActive(Object edgeEffect) {
        return ((ActiveEdgeEffect) edgeEffect).isActive();
    }

}
