package tiny.lib.misc.util.callbacks;

import android.content.res.Configuration;

/**
 * Application-wide callbacks forwarded by ExApplication.
 */
public interface AppCallbacks {
    void onConfigurationChanged(Configuration newConfig);

    void onTrimMemory(int level);
}
