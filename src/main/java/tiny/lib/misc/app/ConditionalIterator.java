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
        T obj;
        while (iterator.hasNext()) {
            obj = (T) iterator.next();
            Boolean validSelection = ((ToggleSet)owner).map.get(obj);
            // Items with no state or a true state pass; only items explicitly switched off are
            // skipped. Null is returned at the end.
            if(validSelection==null || validSelection) {
                return obj;
            }
        }
        return null;
    }

}
