/*
 * A collection whose backing source can be replaced through setSource.
 */
package tiny.lib.misc.app;

import java.util.Collection;

public interface RebindableCollection<T> extends Collection<T> {
    void setSource(Collection<?> source);
}
