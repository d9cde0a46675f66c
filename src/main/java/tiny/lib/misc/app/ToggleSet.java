/*
 * Set that records membership as on/off states in an OrderedValueMap and tracks its size
 * separately in count. Three modes decide contains and iteration. In all mode every source item is
 * in; in plain mode only items marked true are in; in inverted mode every item is in except those
 * marked false. Removing an item while in all mode switches to inverted mode, and removing the
 * last item resets to plain mode.
 */
package tiny.lib.misc.app;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

class ToggleSet<T> extends AbstractCollection<T> implements RebindableCollection<T> {
    final OrderedValueMap<T> map = new OrderedValueMap<T>();
    public Collection<?> source;
    public boolean all;
    public boolean inverted;
    /**
     * Number of contained items, read by size and isEmpty; while it is 0 and all is off, contains
     * returns false.
     */
    private int count;

    public ToggleSet(Collection<?> source){
        super();
        this.source = source;
    }
    @Override
    public void clear() {
        count =0;
        map.clear();
        all = false;
        inverted=false;
    }

    public boolean isAll() {
        return this.all;
    }

    @Override
    public void setSource(Collection<?> source) {
        this.source = source;
    }

    @Override
    public boolean contains(Object object) {
        boolean all = this.all;
        if(object == null) {
            return false;
        }
        if(all) {
            return true;
        }
        else {
            if(count!=0) {
                Boolean state = map.get((T)object);
                if(!inverted) {
                    // In plain mode an item is in only if it is explicitly marked true.
                    return state != null && state;
                }
                else {
                    // inverted: entries without a state count as contained
                    return state==null || state;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isEmpty() {
        return count ==0;
    }

    @Override
    public Iterator<T> iterator() {
        // All mode walks the source, plain mode walks the map keys in insertion order, and
        // inverted mode walks the source while skipping items that are switched off.
        return  all ? (Iterator<T>)source.iterator() : !inverted ? new PairKeyIterator<T>(this,map.keys().iterator()) : new ConditionalIterator<T>(this, source.iterator());
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public boolean add(T obj) {
        boolean ret = false;
        // For example, on an empty set add("x") finds contains false, so count becomes 1 and "x"
        // is marked true. A second add("x") returns false.
        if (!this.contains(obj)) {
            ret = true;
            count++;
            map.put(obj, true);
        }
        return ret;
    }

    @Override
    public boolean remove(Object object) {
        boolean ret = true;
        if (!this.contains(object)) {
            return false;
        }
        count--;
        // Leaving all mode empties the map and turns inversion on, so every source item still
        // counts as in until it is marked false below.
        if(all) {
            this.all=false;
            inverted=true;
            map.clear();
        }
        // For example, removing the only item drops count to 0, so the map is cleared and plain
        // mode restored instead of storing a false mark.
        if (count == 0) {
            this.map.clear();
            inverted = false;
        } else {
            // The item was contained, so switching it off counts as a successful removal.
            map.put((T) object, false);
        }
        return ret;
    }

}
