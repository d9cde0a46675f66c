/*
 * A Scroller that reports zero velocity below Ice Cream Sandwich and tracks whether its current
 * motion is a fling. fling() sets the flag, and computeScrollOffset() or isFlinging() clears it
 * once the motion is over.
 */
package tiny.lib.misc.widget;

import android.content.Context;
import android.os.Build;
import android.widget.Scroller;

public class CompatScroller extends Scroller {

    private boolean flinging;

    public CompatScroller(Context context) {
        super(context);
    }

    @Override
    public float getCurrVelocity() {
        // Below API 14 the base method is not called and 0 is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return super.getCurrVelocity();
        } else {
            return 0;
        }
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {
        flinging = true;
        super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public boolean computeScrollOffset() {
        boolean result = super.computeScrollOffset();
        // computeScrollOffset returns false once the animation is over, so the flag drops on the
        // first poll after the fling ends.
        if (!result) flinging = false;
        return result;
    }

    // True while a fling started by fling() is still running.
    public boolean isFlinging() {
        if (flinging) {
            // Also catches a scroller stopped without a later poll, for example by forceFinished.
            if (isFinished()) flinging = false;
            return flinging;
        } else {
            return false;
        }
    }

}
