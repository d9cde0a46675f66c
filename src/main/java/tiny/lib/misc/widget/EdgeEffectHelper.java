/*
 * Reaches an edge glow held as a plain Object. One implementation wraps ActiveEdgeEffect and
 * another does nothing, so callers never name an EdgeEffect type directly.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.graphics.Canvas;

interface EdgeEffectHelper {

    Object createEffect(Context context);

    void setSize2(Object edgeEffect, int width, int height);

    boolean isFinished2(Object edgeEffect);

    boolean onPull2(Object edgeEffect, float deltaDistance);

    boolean onRelease2(Object edgeEffect);

    boolean onAbsorb2(Object edgeEffect, int velocity);

    boolean draw2(Object edgeEffect, Canvas canvas);

    boolean isActive(Object edgeEffect);

}
