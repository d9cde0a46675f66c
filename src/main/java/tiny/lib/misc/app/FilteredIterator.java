/*
 * Walks the owner's source and yields only the items whose id, found with indexOf, is in the
 * owner's selection. It returns null once the source runs out. FilteredCollection uses it when the
 * selection is inverted.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import tiny.lib.misc.util.iterator.LookAheadIterator;

class FilteredIterator extends LookAheadIterator {
    final FilteredCollection owner;
    Iterator iterator;

    public FilteredIterator(FilteredCollection owner, Iterator<?> iterator) {
        super();
        this.owner=owner;
        this.iterator=iterator;
    }

    @Override
    protected Object fetchNext() {
        Object item;
        while (iterator.hasNext()) {
            item = iterator.next();
            int index = ((IdentifiedCollection<Object>)owner.source).indexOf(item);
            Boolean validSelection = owner.selection.contains(index);
            if(validSelection==null || validSelection) {
                return item;
            }
        }
        return null;
    }

}
