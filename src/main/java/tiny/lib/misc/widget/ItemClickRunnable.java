/*
 * Captures an item-click call and its arguments so it can be deferred as a Runnable. run() passes
 * the list as the parent AdapterView.
 */
package tiny.lib.misc.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemClickRunnable implements Runnable {

    final HorizontalListView listView;
    final AdapterView.OnItemClickListener listener;
    final View view;
    final int position;
    final long id;

    ItemClickRunnable(HorizontalListView listView, AdapterView.OnItemClickListener listener,
                      View view, int position, long id) {
        this.listView = listView;
        this.listener = listener;
        this.view = view;
        this.position = position;
        this.id = id;
    }

    @Override
    public void run() {
        // listener is called without a null check, so it must be set.
        listener.onItemClick(listView, view, position, id);
    }

}
