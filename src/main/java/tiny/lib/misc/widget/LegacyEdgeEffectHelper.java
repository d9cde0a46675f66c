/*
 * An EdgeEffectHelper that does nothing. createEffect returns null and every method ignores its
 * argument, so a null effect is fine here.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;

class LegacyEdgeEffectHelper implements EdgeEffectHelper {

    @Override
    public Object createEffect(Context context) {
        return null;
    }

    @Override
    public void setSize2(Object edgeEffect, int width, int height) {
    }

    @Override
    public boolean isFinished2(Object edgeEffect) {
        // Always reports finished and inactive, and returns false from pull, release, absorb and
        // draw, so none of its results asks for a redraw.
        return true;
    }

    @Override
    public boolean onPull2(Object edgeEffect, float deltaDistance) {
        return false;
    }

    @Override
    public boolean onRelease2(Object edgeEffect) {
        return false;
    }

    @Override
    public boolean onAbsorb2(Object edgeEffect, int velocity) {
        return false;
    }

    @Override
    public boolean draw2(Object edgeEffect, Canvas canvas) {
        return false;
    }

    @Override
    public boolean isActive(Object edgeEffect) {
        return false;
    }

}
