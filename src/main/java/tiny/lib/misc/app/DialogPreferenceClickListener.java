package tiny.lib.misc.app;

import android.preference.Preference;

/**
 * Click callback for dialogs. Returning true reports the click as handled; false leaves it
 * unhandled.
 */
public interface DialogPreferenceClickListener {
    /**
     * Called when a preference of the dialog has been clicked.
     * 
     * @param dialog
     *            The dialog that shows the clicked preference.
     * @param preference
     *            The preference that was clicked.
     * @return whether the listener has handled the click.
     */
    public boolean onPreferenceClick(ExPreferenceDialogFragment dialog, Preference preference);
}
