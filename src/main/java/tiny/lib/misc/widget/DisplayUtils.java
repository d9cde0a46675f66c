/*
 * Converts density-independent pixels to pixels with the display metrics from ExFactory's
 * resources. The float result is truncated, so 1.5 px becomes 1.
 */
package tiny.lib.misc.widget;

import android.util.TypedValue;
import tiny.lib.misc.ExFactory;

public class DisplayUtils {

    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, ExFactory.getResources().getDisplayMetrics());
    }

}
