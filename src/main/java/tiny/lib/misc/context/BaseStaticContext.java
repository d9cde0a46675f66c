package tiny.lib.misc.context;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

/**
 * Static access to the application context and its common services. appContext is set by
 * ExFactory.init.
 */
public class BaseStaticContext {

    protected static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    public static String getString(int resId, Object... args) {
        return appContext.getString(resId, args);
    }

    public static Resources getResources() {
        return appContext.getResources();
    }

    public static Object getSystemService(String name) {
        return appContext.getSystemService(name);
    }

    public static String getPackageName() {
        return appContext.getPackageName();
    }

    public static ContentResolver getContentResolver() {
        return appContext.getContentResolver();
    }

    /**
     * Starts from the application context, so the intent must carry FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Intent intent) {
        appContext.startActivity(intent);
    }
}
