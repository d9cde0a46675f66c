package tiny.lib.misc.app;

import android.preference.Preference;
import android.preference.PreferenceScreen;

/**
 * Target of PreferenceTreeClickHandler. The boolean result becomes the proxied call's Boolean
 * return value.
 */
interface PreferenceScreenClickListener {
    /**
     * Called when a preference in the tree rooted at this PreferenceScreen has
     * been clicked.
     *
     * @param preferenceScreen
     * The PreferenceScreen that the clicked-on preference resides in.
     * @param preference
     * The preference that was clicked.
     * @return whether the click has been handled.
     */
    boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                  Preference preference);
}
