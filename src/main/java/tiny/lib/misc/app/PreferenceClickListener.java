package tiny.lib.misc.app;

import android.preference.Preference;

/**
 * Click callback for fragments. Returning true reports the click as handled by this listener.
 */
public interface PreferenceClickListener {
    /**
     * Called when a preference of the fragment has been clicked.
     * 
     * @param frag
     *            The {@link ExPreferenceFragment} that shows the clicked preference.
     * @param preference
     *            The preference that was clicked.
     * @return whether the listener has handled the click.
     */
    public boolean onPreferenceClick(ExPreferenceFragment frag, Preference preference);
}
