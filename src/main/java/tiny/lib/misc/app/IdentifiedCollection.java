package tiny.lib.misc.app;

import java.util.Collection;

/**
 * Collection whose members map to integer ids.
 */

public interface IdentifiedCollection<T> extends Collection<T> {
    /**
     * indexOf and get must be inverses. FilteredCollection stores indexOf results as ids and maps
     * them back through get.
     */
    int indexOf(T item);
    T get(int index);
}
