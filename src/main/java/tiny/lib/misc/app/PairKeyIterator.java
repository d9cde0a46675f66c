/*
 * Walks the (key, sequence) pairs of a ToggleSet's map in insertion order and yields the key of
 * each pair the set still contains, skipping keys that are switched off. It returns null once the
 * pairs run out.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Iterator;

import tiny.lib.misc.util.iterator.LookAheadIterator;

class PairKeyIterator<T> extends LookAheadIterator {
    final ToggleSet owner;
    private Iterator iterator;

    public PairKeyIterator(ToggleSet owner, Iterator<?> iterator) {
        super();
        this.owner=owner;
        this.iterator=iterator;
    }

    @Override
    protected T fetchNext() {
        T item = null;
        while(iterator.hasNext()) {
            Pair<T,Long> entry = (Pair<T,Long>) iterator.next();
            if(entry!=null && owner.contains(entry.first)) {
                item=entry.first;
                break;
            }
        }
        return item;
    }

}
