/*
 * Collection view over a source that is also an IdentifiedCollection, holding its selection as a
 * ToggleSet of the source's integer ids. add, remove and contains turn an item into its id with
 * indexOf. Iteration turns ids back into items: either each selected id is looked up with get, or
 * the source is walked and items whose id is selected are kept. When the selection is in its all
 * state, the source itself is iterated.
 */
package tiny.lib.misc.app;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

class FilteredCollection<T> extends AbstractCollection<T> implements RebindableCollection<T> {
    final ToggleSet<Integer> selection;
    Collection<?> source;

    public FilteredCollection(final Collection<?> source){
        super();
        this.source = source;
        selection = new ToggleSet(this.source);

    }
    @Override
    public Iterator<T> iterator() {
       if(selection.isAll()) {
            return (Iterator<T>)source.iterator();
        }
        Iterator<?> iterator;
        if(!selection.inverted) {
            // In plain mode only explicitly selected ids are stored, so they are walked directly
            // and mapped back to items.
            iterator = new IdMappedIterator(this,selection.iterator());
        }
        else {
            // In inverted mode any item without a mark counts as selected, so the whole source has
            // to be scanned.
            iterator = new FilteredIterator(this,source.iterator());
        }
        return new MappedIterator<T>(this,iterator);
    }

    @Override
    public void clear() {
        selection.clear();
    }

    @Override
    public int size() {
        // The size is the selection's count, not the size of the source.
        return selection.size();
    }

    @Override
    public boolean contains(Object object) {
        if(!selection.isEmpty() && object!=null) {
            int p = ((IdentifiedCollection<Object>) source).indexOf(object);
            if (p != 0) {
                if (selection.contains(p)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean remove(Object object) {
        int id = ((IdentifiedCollection<Object>)source).indexOf(object);
        // Removal succeeds only if the ToggleSet still contained that id.
        return  selection.remove(id);
    }

    @Override
    public boolean add(T entry) {
        int id = ((IdentifiedCollection<Object>)source).indexOf(entry);
        selection.add(id);
        // Returns true even when the id was already selected, because the ToggleSet's result is
        // not used.
        return true;
    }

    @Override
    public void setSource(Collection<?> source) {
        this.source = source;
        // The selection is rebound too, so both keep reading the same source.
        selection.setSource(source);
    }

}
