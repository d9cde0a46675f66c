/*
 * Defers an item-selection notification as a Runnable, holding the list, listener, view, position
 * and id that the callback receives.
 */
package tiny.lib.misc.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectedRunnable implements Runnable {

    final HorizontalListView listView;
    final int position;
    final AdapterView.OnItemSelectedListener listener;
    final View view;
    final long id;

    ItemSelectedRunnable(HorizontalListView listView, int position,
                         AdapterView.OnItemSelectedListener listener, View view, long id) {
        this.listView = listView;
        this.position = position;
        this.listener = listener;
        this.view = view;
        this.id = id;
    }

    @Override
    public void run() {
        // A negative position means nothing is selected: AdapterView.INVALID_POSITION (-1) leads
        // to onNothingSelected, and view and id go unused.
        if (position >= 0) {
            listener.onItemSelected(listView, view, position, id);
        } else {
            listener.onNothingSelected(listView);
        }
    }

}
