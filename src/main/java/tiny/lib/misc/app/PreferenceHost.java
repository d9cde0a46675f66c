/*
 * Gives access to a preference manager, to preference lookup by key and to strings by resource id.
 */
package tiny.lib.misc.app;

import android.preference.Preference;
import android.preference.PreferenceManager;

public interface PreferenceHost {
    PreferenceManager getPreferenceManager();
    Preference findPreference(CharSequence key);
    String getString(int key);
}
