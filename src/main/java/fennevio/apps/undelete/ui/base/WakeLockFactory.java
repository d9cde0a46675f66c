/*
 * Function0 singleton used as the lazy initializer for FragmentHostActivity's shared wake lock.
 * Each invoke asks the power service for a new lock tagged restore_lock.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.os.PowerManager;

import tiny.lib.kt.async.dialog.Ex;

final class WakeLockFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final WakeLockFactory INSTANCE = new WakeLockFactory();

    @Override
    public Object invoke() {
        return this.createWakeLock();
    }

    public final PowerManager.WakeLock createWakeLock() {
        Object systemService = Ex.INSTANCE.getSystemService(Context.POWER_SERVICE);
        // Stays null when the power service is unavailable. The activity's acquire and release
        // helpers then treat the lock as absent and do nothing.
        PowerManager.WakeLock lock = null;
        if (systemService != null) {
            if (systemService == null) {
                throw new kotlin.TypeCastException("kotlin.Any cannot be cast to android.os.PowerManager");
            } else {
                PowerManager pm = (PowerManager) systemService;
                lock = pm.newWakeLock(1, "restore_lock");
            }
        }

        return lock;
    }

    WakeLockFactory() {
        super(0);
    }
}
