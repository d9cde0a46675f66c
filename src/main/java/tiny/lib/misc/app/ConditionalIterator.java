/*
 * Walks a source iterator and yields each item that the owning ToggleSet has not switched off,
 * meaning its state in the set's map is missing or true. Once the source is exhausted it returns
 * null.
 */
package tiny.lib.misc.app;

import java.util.Iterator;

import tiny.lib.misc.util.iterator.LookAheadIterator;

class ConditionalIterator<T> extends LookAheadIterator {
    final ToggleSet owner;
    Iterator iterator;

    public ConditionalIterator(ToggleSet owner, Iterator<?> iterator) {
        super();
        this.owner = owner;
        this.iterator = iterator;
    }

    @Override
    protected T fetchNext() {
        T item;
        while (iterator.hasNext()) {
            item = (T) iterator.next();
            Boolean validSelection = owner.map.get(item);
            if(validSelection==null || validSelection) {
                return item;
            }
        }
        return null;
    }

}
