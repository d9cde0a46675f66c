package tiny.lib.misc.cache.memory;

import android.util.LruCache;

/**
 * Least-recently-used memory cache bounded by the summed sizeOf of its entries.
 */
public class MemoryCache<K, V> extends LruCache<K, V> {

    public MemoryCache(int maxSize) {
        super(maxSize);
    }
}
