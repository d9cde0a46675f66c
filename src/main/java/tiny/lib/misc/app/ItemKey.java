package tiny.lib.misc.app;

/**
 * Owner of the items handed to an {@link ItemViewAdapter}.
 */

public interface ItemKey<T> {
}
