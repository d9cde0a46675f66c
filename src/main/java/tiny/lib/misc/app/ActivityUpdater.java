package tiny.lib.misc.app;

import android.app.Activity;

/**
 * Called by BaseActivity when it is created and on every resume.
 */
public final class ActivityUpdater {

    /** Makes the activity the tracker's current one. */
    public static void update(Activity activity) {
        ActivityTracker.setCurrentActivity(activity);
    }
}
