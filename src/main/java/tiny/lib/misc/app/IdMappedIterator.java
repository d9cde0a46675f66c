/*
 * Turns an iterator of selected integer ids into source items: each fetch takes the next id and
 * resolves it with the source's get. Once the ids are exhausted it returns null.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import tiny.lib.misc.util.iterator.LookAheadIterator;

class IdMappedIterator extends LookAheadIterator {
    final FilteredCollection owner;
    Iterator<Integer> iterator;

    public IdMappedIterator(FilteredCollection owner, Iterator iterator) {
        super();
        this.owner=owner;
        this.iterator=iterator;
    }

    @Override
    protected Object fetchNext() {
        Object item;
        if(!iterator.hasNext()){
            item = null;
        }
        else {
            int index = iterator.next();
            item = ((IdentifiedCollection<Object>) owner.source).get(index);
        }
        return item;
    }

}
