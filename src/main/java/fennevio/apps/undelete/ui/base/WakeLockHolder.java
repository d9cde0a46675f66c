/*
 * Gives access to the one wake lock shared by FragmentHostActivity. It stores nothing itself; each
 * getWakeLock call reads the activity's lazy provider, which builds the lock on the first call.
 */
package fennevio.apps.undelete.ui.base;

import android.os.PowerManager;

public final class WakeLockHolder {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WakeLockHolder.class);
    private static final kotlin.reflect.KProperty[] wakeLockProperties = {new kotlin.jvm.internal.PropertyReference1Impl(WakeLockHolder.class, "wakeLock", "getWakeLock()Ljava/lang/Object;", 0)};

    public static final PowerManager.WakeLock getWakeLock(WakeLockHolder holder) {
        return holder.lookupWakeLock();
    }

    public static final WakeLockHolder create() {
        return new WakeLockHolder();
    }

    private WakeLockHolder() {
    }

    /**
     * May return null if WakeLockFactory found no power service.
     */
    private final PowerManager.WakeLock lookupWakeLock() {
        return (PowerManager.WakeLock) FragmentHostActivity.getWakeLockProvider().getValue();
    }
}
