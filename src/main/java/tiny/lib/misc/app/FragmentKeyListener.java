package tiny.lib.misc.app;

import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener of the fragment's preference list; never consumes the event.
 */
class FragmentKeyListener implements View.OnKeyListener {
    /**
     * Owner fragment.
     */
    final ExPreferenceFragment fragment;

    /**
     * Instantiates a new listener for specified fragment.
     *
     * @param frag
     *            the owner fragment
     */
    FragmentKeyListener(ExPreferenceFragment frag){
        this.fragment = frag;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        Object selectedItem = fragment.getListView().getSelectedItem();
        if (selectedItem instanceof Preference) {
            fragment.getListView().getSelectedView();
        }
        // Returning false never consumes the key, so the list view still handles navigation
        // normally.
        return false;
    }

}
