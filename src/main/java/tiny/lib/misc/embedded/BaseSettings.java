package tiny.lib.misc.embedded;

import android.content.Context;

/**
 * Base of settings kept in the shared preferences file named by getPreferencesFileName.
 */
public abstract class BaseSettings {

    public BaseSettings(Context context) {
    }

    public abstract String getPreferencesFileName();
}
