/*
 * List adapter that binds items to views through a pluggable ItemViewAdapter and gives the binder
 * each item's active, selected and disabled state as bit flags. When the item list is an
 * IdentifiedCollection the adapter reports stable ids taken from that collection. In stable-view
 * mode one extra view type is kept for a placeholder view, which is used when an item is missing
 * or binding throws, so a bad row renders empty instead of failing the list. Filtering uses an
 * ItemFilter created on first request, and the current constraint is read while views are filled.
 */
package tiny.lib.misc.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.List;

import tiny.lib.log.AdLogger;

public class ExArrayAdapter<T> extends BaseAdapter implements Filterable, ItemKey<T> {

    private static final String TAG = "ExArrayAdapter";

    /**
     * Placeholder view; getStableView spots it and never reuses it for a real item.
     */
    private static class DummyView extends View {

        public DummyView(Context context) {
            super(context);
        }
    }

    /**
     * Source list; getCount, getItem and the ids all read it directly.
     */
    protected List<T> items;
    
    protected List<T> filteredItems;
    
    private Context appContext;
    
    private Context fallbackContext;
    
    /**
     * Tracks active items; updateIdResolver picks its concrete type from whether stable ids can be
     * used.
     */
    private RebindableCollection<T> activeItems;
    
    private List<T> disabledItems;
    
    private List<T> selectedItems;
 
    /**
     * Supplies the view types and creates and fills the views; every view path needs it set.
     */
    ItemViewAdapter<T> viewBinder;

    private int viewFlags;
    
    CharSequence filterConstraint;
    
    private boolean stableViews;
    
    private ItemFilter filter;
    
    private boolean dataSetChanged;
    
    Object tag;
    
    private boolean canUseStableIds() {
        // True only when items is an IdentifiedCollection, since hasStableIds already requires
        // that.
        return (hasStableIds() && ((items == null) || (items instanceof IdentifiedCollection)));
    }
    
    protected void updateIdResolver() {
        
        // Switches the active-item holder when stable-id support changes, to a FilteredCollection
        // over the identified list or back to a ToggleSet; otherwise the existing holder is
        // pointed at the current list.
        if (canUseStableIds() && !(activeItems instanceof FilteredCollection)) {
            
            activeItems = new FilteredCollection<T>((IdentifiedCollection<T>) items);
            
        } else if (!canUseStableIds() && (activeItems instanceof FilteredCollection)) {
            
            activeItems = new ToggleSet<T>(items);
            
        } else {
            
            activeItems.setSource(items);
        }
    }
    
    protected View getViewInternal(int position, View view, ViewGroup parent, int flags) {

        // The stable path catches failures and returns placeholders; the unstable path lets
        // exceptions from the binder reach the caller.
        return (stableViews ? getStableView(position, view, parent, flags)
            : getUnstableView(position, view, parent, flags));
    }

    protected View getUnstableView(int position, View view, ViewGroup parent, int flags) {
        
        View v = null;
        
        final T item = getItem(position);
        
        if (item != null) {
            
            if (view == null) {
                v = viewBinder.getView(this, item, parent, flags);
            } else {
                v = view;
            }
            
            CharSequence constraint = getFilterConstraint();

            // With no filter text, the binder's matches is called with an empty string and ANY
            // before binding; its result is discarded and an exception from it is only logged.
            if (((constraint == null) || constraint.equals("")) && (viewBinder instanceof FilterableAdapter)) {

                try {

                    ((FilterableAdapter<T>) viewBinder).matches(item, "", MatchMode.ANY);

                } catch (Exception e) {

                    AdLogger.error(TAG, "getViewInternalUS(): match", e);
                }
            }

            viewBinder.populateView(this, item, position, v, getItemFlags(item), flags);
        }
        
        return v;
    }
    
    private View getStableView(int position, View view, ViewGroup parent, int flags) {

        View v;

        try {
            
            final T item = getItem(position);
            
            if (item != null) {
                
                // A recycled placeholder cannot be filled with an item, so a fresh view is made
                // instead of reusing it.
                if ((view == null) || (view instanceof DummyView)) {
                    v = viewBinder.getView(this, item, parent, flags);
                } else {
                    v = view;
                }
                
                CharSequence constraint = getFilterConstraint();

                if (((constraint == null) || constraint.equals("")) && (viewBinder instanceof FilterableAdapter)) {

                    try {

                        ((FilterableAdapter<T>) viewBinder).matches(item, "", MatchMode.ANY);

                    } catch (Exception e) {

                        AdLogger.error(TAG, "getStableViewInternal()", e);
                    }
                }

                viewBinder.populateView(this, item, position, v, getItemFlags(item), flags);

            } else {
            
                // getItem returns null for positions it cannot read, and such rows get a
                // placeholder.
                v = new DummyView(getContext());
            }

        } catch (Exception e) {
            
            AdLogger.error(TAG, "Exception in getStableViewInternal(): position: %s", e, position);
            
            // Any exception while fetching or binding the item gives a placeholder instead of
            // breaking the whole list.
            v = new DummyView(getContext());
        }
        
        return v;
    }
    
    @Override
    public boolean hasStableIds() {
            return (items instanceof IdentifiedCollection);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        T item;
        try {

            // Errors from the list, such as an out-of-range position, are logged and turned into
            // null.
            item = items.get(position);

        } catch (Exception e) {

            AdLogger.error(TAG, "getItem()", e);

            item = null;
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        
        long itemId;
        
        if (hasStableIds()) {

            // The id comes from the identified collection's indexOf for the item, not from the row
            // position.
            itemId = ((IdentifiedCollection<T>) items).indexOf(getItem(position));
            
        } else {

            itemId = position;
        }
        
        return itemId;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        
        int viewType;
        
        if (stableViews) { 

            final T item = getItem(position);
            
            if (item == null) {
                
                AdLogger.error(TAG, "item = null in getItemViewType(): position: %s", position);
            
                // The placeholder type equals the binder's count, matching the extra type that
                // getViewTypeCount adds.
                viewType = viewBinder.getCount(this);
                
            } else {

                try {

                    viewType = viewBinder.getItemId(this, item, position);

                } catch (Exception e) {

                    AdLogger.error(TAG, "Exception in getItemViewType(): position: %s", e, position);

                    viewType = viewBinder.getCount(this);
                }
            }

        } else {
            
            viewType = viewBinder.getItemId(this, getItem(position), position);
        }
        
        return viewType;
    }
    
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataSetChanged = true;
    }
    
    public Context getContext() {
        return (appContext != null) ? appContext : fallbackContext;
    }

    /** Item state bits: 1 - active, 2 - selected, 4 - disabled */
    public int getItemFlags(T item) {
        // e.g. an item that is active and selected but not disabled gives 1 | 2 = 3.
        int flags = isActiveItem(item) ? 1 : 0;
        if (isDisabledItem(item)) flags |= 4;
        if (isSelectedItem(item)) flags |= 2;
        return flags;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getViewInternal(position, convertView, parent, viewFlags);
    }

    @Override
    public int getViewTypeCount() {
        
        // One extra type for DummyView in stable mode; a binder with 2 types makes this return 3.
        return stableViews ? (viewBinder.getCount(this) + 1) : viewBinder.getCount(this); 
    }

    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new ItemFilter(this);
        }

        return filter;
    }
    
    public CharSequence getFilterConstraint() {

        return filterConstraint;
    }

    public boolean isActiveItem(T item) {
        // The active, disabled and selected holders must all be set before views are bound, since
        // getItemFlags calls all three.
        return activeItems.contains(item);
    }

    public boolean isDisabledItem(T item) {
        return disabledItems.contains(item);
    }

    public boolean isSelectedItem(T item) {
        return selectedItems.contains(item);
    }
    
    public <S extends ItemViewAdapter<T>> S getViewBinder() {
        return (S) viewBinder;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        // view flag bit 2 marks a drop-down view
        return getViewInternal(position, view, parent, viewFlags | 2);
    }
}
