package tiny.lib.misc.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks the live activities, weakly held in creation order, and the one created or resumed last.
 */
public final class ActivityTracker {

    private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
    private static WeakReference<Activity> current = new WeakReference<Activity>(null);

    public static synchronized void onCreate(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
        setCurrentActivity(activity);
    }

    /** Forgets the activity, and every activity already collected. */
    public static synchronized void onFinish(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            if (a == null || a == activity) it.remove();
        }
    }

    static synchronized void setCurrentActivity(Activity activity) {
        current = new WeakReference<Activity>(activity);
    }

    /** The activity created or resumed last, or null. */
    public static synchronized Activity getCurrentActivity() {
        return current.get();
    }

    /** The live activity created last that is not finishing, or null. */
    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) return a;
        }
        return null;
    }
}
