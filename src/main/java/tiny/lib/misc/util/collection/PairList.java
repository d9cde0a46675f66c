package tiny.lib.misc.util.collection;

import android.util.Pair;

import java.util.ArrayList;

/**
 * List of pairs.
 */
public class PairList<A, B> extends ArrayList<Pair<A, B>> {
}
