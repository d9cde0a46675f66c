package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.os.PowerManager;

import tiny.lib.kt.async.dialog.Ex;

final class WakeLockFactory extends c.c.b.j implements c.c.a.a_2 {
    public static final WakeLockFactory INSTANCE = new WakeLockFactory();

    @Override
    public Object a() {
        return this.createWakeLock();
    }

    /**
     * Level 1 is PARTIAL_WAKE_LOCK, which keeps the CPU running while the screen may turn off. The
     * method returns null when no power service is returned.
     */
    public final PowerManager.WakeLock createWakeLock() {
        Object systemService = Ex.INSTANCE.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = null;
        if (systemService != null) {
            if (systemService == null) {
                throw new c.bj("kotlin.Any cannot be cast to android.os.PowerManager");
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
