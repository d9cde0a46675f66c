package tiny.lib.misc.util.collections;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Sets whose members are held weakly.
 */
public final class WeakSets {

    /** Returns a set backed by the given, empty map. */
    public static <T> Set<T> create(WeakHashMap<T, Boolean> map) {
        return Collections.newSetFromMap(map);
    }
}
