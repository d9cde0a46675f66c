/*
 * Supplies a new, empty ConcurrentHashMap keyed by IFileSystem with Integer values each time it is
 * invoked. The one shared INSTANCE serves as a no-argument factory function.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.IFileSystem;

import java.util.concurrent.ConcurrentHashMap;

final class ConcurrentMapFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ConcurrentMapFactory INSTANCE = new ConcurrentMapFactory();

    public final ConcurrentHashMap<IFileSystem, Integer> createMap() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public Object invoke() {
        return createMap();
    }

    ConcurrentMapFactory() {
        super(0);
    }
}
