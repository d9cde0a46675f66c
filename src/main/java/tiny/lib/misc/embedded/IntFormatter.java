package tiny.lib.misc.embedded;

import tiny.lib.misc.widget.DisplayUtils;

/**
 * Formats a dp value as pixels; the same conversion as DisplayUtils.dpToPx.
 */
public final class IntFormatter extends DisplayUtils {

    public static int format(int dp) {
        return dpToPx(dp);
    }
}
