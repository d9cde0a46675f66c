package tiny.lib.misc.app.binding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

import tiny.lib.misc.app.preference.PreferenceBase;

/**
 * Sets an activity's content from its layout annotation and fills its annotated view fields.
 */
public final class ActivityBinder {

    private static final AtomicInteger lastInstanceId = new AtomicInteger();

    public static int nextInstanceId() {
        return lastInstanceId.incrementAndGet();
    }

    /** Sets the layout that the activity's class names as its content, if it names one. */
    public static void onActivityCreated(Activity activity) {
        int layout = PreferenceBase.getAnnotatedId(activity.getClass(), false);
        if (layout != 0) activity.setContentView(layout);
    }

    /**
     * Fills the annotated fields of the activity's classes up to stopClass from view, or from the
     * content root when view is null.
     */
    public static void injectViews(Activity activity, View view, Class<?> stopClass) {
        if (view == null) view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        PreferenceBase.bindView(activity, view, stopClass);
    }
}
