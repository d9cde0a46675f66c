package tiny.lib.misc.util.iterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that fetches one item ahead. fetchNext returns null, or throws NoSuchElementException,
 * at the end, so the items themselves must not be null.
 */
public abstract class LookAheadIterator<T> implements Iterator<T> {

    private T next;
    private boolean fetched;

    protected abstract T fetchNext();

    @Override
    public boolean hasNext() {
        if (!fetched) {
            try {
                next = fetchNext();
            } catch (NoSuchElementException e) {
                next = null;
            }
            fetched = true;
        }
        return next != null;
    }

    @Override
    public T next() {
        if (!hasNext()) throw new NoSuchElementException();
        fetched = false;
        return next;
    }
}
