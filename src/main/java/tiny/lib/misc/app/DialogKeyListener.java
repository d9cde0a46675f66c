package tiny.lib.misc.app;

import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the dialog's preference list; never consumes the event.
 */
class DialogKeyListener implements View.OnKeyListener {
    /**
     * Owner dialog.
     */
    final ExPreferenceDialogFragment dialog;

    /**
     * Instantiates a new listener for specified dialog.
     *
     * @param dlg
     *            the owner dialog
     */
    DialogKeyListener(ExPreferenceDialogFragment dlg){
        this.dialog = dlg;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        Object selectedItem = dialog.listView.getSelectedItem();
        if (selectedItem instanceof Preference) {
            dialog.listView.getSelectedView();
        }
        // Returning false leaves the key to the list view's own handling, so navigation still
        // works.
        return false;
    }

}
