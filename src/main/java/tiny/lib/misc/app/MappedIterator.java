package tiny.lib.misc.app;

import java.util.Iterator;

import tiny.lib.misc.util.iterator.LookAheadIterator;

/**
 * Iterator that passes on the items of the wrapped iterator.
 */
class MappedIterator<T> extends LookAheadIterator {
    final FilteredCollection owner;
    Iterator iterator;

    public MappedIterator(FilteredCollection owner, Iterator<?> iterator) {
        super();
        this.owner = owner;
        this.iterator=iterator;
    }

    @Override
    protected T fetchNext() {
        // Items are passed on unchanged; the cast to T is unchecked.
        return (T) iterator.next();
    }
}
