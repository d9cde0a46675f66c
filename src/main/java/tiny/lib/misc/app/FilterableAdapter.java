package tiny.lib.misc.app;

/**
 * Extends adapter with filter matching capability.
 *
 * @param <T>
 *            the generic type
 */
public interface FilterableAdapter<T> extends ItemViewAdapter<T> {
    /**
     * Does specified item matches a filter pattern.
     * 
     * @param item
     *            the item
     * @param pattern
     *            the pattern
     * @param matchMode
     *            the match mode
     * @return true, if successful
     */
    public boolean matches(T item,final String pattern,MatchMode matchMode);
}
