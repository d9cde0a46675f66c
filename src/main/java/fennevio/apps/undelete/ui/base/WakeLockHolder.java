package fennevio.apps.undelete.ui.base;

import android.os.PowerManager;

/**
 * Holds no state itself. Each call fetches the wake lock through the static provider in
 * FragmentHostActivity.
 */
public final class WakeLockHolder {
    public static final c.e.a_2 log = c.c.b.p.a(WakeLockHolder.class);
    private static final c.az[] wakeLockProperties = {new c.ba("wakeLock")};

    public static final PowerManager.WakeLock getWakeLock(WakeLockHolder holder) {
        return holder.lookupWakeLock();
    }

    public static final WakeLockHolder create() {
        return new WakeLockHolder();
    }

    private WakeLockHolder() {
    }

    private final PowerManager.WakeLock lookupWakeLock() {
        return (PowerManager.WakeLock) FragmentHostActivity.getWakeLockProvider().a(this, wakeLockProperties[0]);
    }
}
