/*
 * Orders the (key, sequence) pairs of an OrderedValueMap: pairs with equal keys compare as equal,
 * and all others sort by sequence. For example, ("b",2) against ("a",1) gives 1, so "a" comes
 * first.
 */
package tiny.lib.misc.app;

import android.util.Pair;

import java.util.Comparator;

class PairComparator implements Comparator<Pair<?, Long>> {
    final OrderedValueMap owner;

    PairComparator(OrderedValueMap owner) {
        super();
        this.owner = owner;
    }
    @Override
    public int compare(Pair<?,Long> a, Pair<?,Long> o) {
        return comparePairs(a,o);
    }

    /**
     * Equal keys compare as equal; otherwise pairs are ordered by their sequence.
     */
    public int comparePairs(Pair<?,Long> a, Pair<?,Long> o) {
        if(a.first.equals(o.first)) {
            return 0;
        }
        return a.second < o.second ? -1 : 1;
    }
}
