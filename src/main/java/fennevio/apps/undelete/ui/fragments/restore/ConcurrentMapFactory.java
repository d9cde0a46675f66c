package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.StorageSource;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stateless factory. Each call returns a new, empty ConcurrentHashMap from StorageSource to
 * Integer, so callers never share one map.
 */
final class ConcurrentMapFactory extends c.c.b.j implements c.c.a.a_2 {
    public static final ConcurrentMapFactory INSTANCE = new ConcurrentMapFactory();

    public final ConcurrentHashMap<StorageSource, Integer> createMap() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public Object a() {
        return createMap();
    }

    ConcurrentMapFactory() {
        super(0);
    }
}
