/*
 * Passes adapter notifications on to a HorizontalListView. A change only marks the data dirty and
 * schedules a redraw and relayout, while invalidation recounts the items and resets the view.
 */
package tiny.lib.misc.widget;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

    final HorizontalListView listView;

    AdapterDataObserver(HorizontalListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        // The flag is written under the list view's monitor, so code that reads it while holding
        // the same lock sees a consistent value.
        synchronized (listView) {
            listView.dataChanged = true;
        }
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.itemCount = listView.adapter.getCount();
        // retainedState is saved before reset() and put back after it, so the reset keeps it.
        int scrollToRight = listView.retainedState;
        listView.reset();
        listView.retainedState = scrollToRight;
        listView.invalidate();
        listView.requestLayout();
    }

}
