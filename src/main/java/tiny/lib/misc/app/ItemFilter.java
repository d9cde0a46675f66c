/*
 * Filters an ExArrayAdapter's items. performFiltering runs on the Filter's worker thread and
 * collects the matching items, checking each against its binder with MatchMode.ANY. publishResults
 * runs on the UI thread and stores the constraint and the list in the adapter, then refreshes it.
 */
package tiny.lib.misc.app;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of an ExArrayAdapter: keeps the items that its FilterableAdapter binder matches with the
 * constraint, or every item when the binder cannot match.
 */
class ItemFilter<T> extends Filter {

    final ExArrayAdapter<T> adapter;

    ItemFilter(ExArrayAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<T> found = new ArrayList<T>();
        for (int i = 0, n = adapter.getCount(); i < n; i++) {
            T item = adapter.getItem(i);
            // A null constraint, or a binder that is not a FilterableAdapter, keeps every item.
            if (constraint == null || !(adapter.viewBinder instanceof FilterableAdapter) || ((FilterableAdapter<T>)
                    adapter.viewBinder).matches(item, constraint.toString(), MatchMode.ANY)) {
                found.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filterConstraint = constraint;
        // values always holds the ArrayList built in performFiltering, so this cast holds.
        adapter.filteredItems = (List<T>) results.values;
        adapter.notifyDataSetChanged();
    }
}
