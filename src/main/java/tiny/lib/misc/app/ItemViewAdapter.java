package tiny.lib.misc.app;

import android.view.View;
import android.view.ViewGroup;

/**
 * Generic adapter to populate data view.
 */

public interface ItemViewAdapter<T> {
    /**
     * Get the count of data.
     * 
     * @param host the owner of the data
     * @return the count of the data.
     */
    public int getCount(ItemKey<T> host);

    /**
     * Get the position identifier of data.
     *
     * @param host the owner of the data
     * @param object the data to get the position of
     * @param position the position in the host
     * @return the data index.
     */
    public int getItemId(final ItemKey<T> host,final T object,final int position);

    /**
     * Get the view for an item.
     *
     * @param host the owner of the data
     * @param object the item
     * @param parent the parent view group
     * @param position the position of the item
     * @return the view for the item
     */
    public View getView(final ItemKey<T> host,final T object,final ViewGroup parent,final int position);

    /**
     * Populate the view based on data.
     *
     * @param host the owner of the data
     * @param object the item
     * @param position the position of the item
     * @param view the view to populate
     * @param begin first extra integer argument
     * @param end second extra integer argument
     */
    public void populateView(final ItemKey<T> host,final T object,
        final int position, final View view,final int begin,final int end);

}
