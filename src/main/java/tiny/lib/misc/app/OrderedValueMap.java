/*
 * Boolean map whose keys keep the order in which they were first stored. On its first put, each
 * key gets the next number from a counter. The entries sit in a TreeMap keyed by (key, sequence)
 * pairs, which PairComparator orders by that number.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

class OrderedValueMap<E> {
    /**
     * Maps each key to its sequence; only put adds to it.
     */
    private final HashMap<E,Long> indexes = new HashMap<E,Long>();
    private final TreeMap<Pair<E,Long>,Boolean> entries;
    private long counter;
    private final Comparator<Pair<?,Long>> comparator = new PairComparator(this);

    public OrderedValueMap(){
        entries = new TreeMap<Pair<E,Long>,Boolean>(comparator);
    }
    /**
     * Returns the insertion sequence of the key, assigning the next one on first use.
     */
    protected Long sequenceOf(E key) {
        Long sequence = indexes.get(key);
        if(sequence == null) {
            counter++;
            sequence = counter;
            indexes.put(key, sequence);
        }
        return sequence;
    }
    public boolean put(E key, boolean value) {
        Long sequence = sequenceOf(key);
        Pair<E,Long> pair = new Pair<E,Long>(key,sequence);
        // For example, put("a") and then put("b") give sequences 1 and 2. Putting "a" again reuses
        // 1, so "a" keeps its first place and the old value is returned.
        Boolean ret = entries.put(pair, value);
        if(ret!=null) {
            return ret.booleanValue();
        }
        // A key that had no previous value reports false.
        return false;
    }

    public Boolean get(E key) {

        // findSequence never assigns a number, so querying an unknown key leaves the index
        // unchanged and returns null.
        Long sequence = findSequence(key);
        if(sequence!=null) {
            Pair<E,Long> pair = new Pair<E,Long>(key,sequence);
            return entries.get(pair);
        }
        return null;
    }

    private Long findSequence(E key) { return indexes.get(key); }

    public void clear() {
        entries.clear();
        indexes.clear();
        // With the counter reset, sequences start again at 1 after clearing.
        counter=0;
    }

    public Set<Pair<E,Long>> keys() {
        return entries.keySet();
    }
}
