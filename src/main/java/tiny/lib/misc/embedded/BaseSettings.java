package tiny.lib.misc.embedded;

import android.content.Context;

/**
 * Base of settings kept in the shared preferences file named by getPreferencesFileName.
 */
public abstract class BaseSettings {

    protected final Context context;

    public BaseSettings(Context context) {
        this.context = context;
    }

    public abstract String getPreferencesFileName();
}
