/*
 * Creates a partial wake lock for ScanActivity when invoked as a no-argument Kotlin function,
 * tagging it with ScanActivity.extraKeys.getTag().
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.os.PowerManager;

final class WakeLockProvider extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
{
    final ScanActivity activity;

    @Override
    public Object invoke()
    {
        return createWakeLock();
    }

    /**
     * A partial wake lock keeps the CPU running while the screen may turn off. The lock is
     * returned unacquired, so the caller must acquire and later release it.
     */
    public final PowerManager.WakeLock createWakeLock()
    {
        Object service = activity.getSystemService(Context.POWER_SERVICE);
        // When the power service is unavailable the method returns null, so callers must handle a
        // missing lock.
        if (service != null)
        {
            if (service == null)
                throw new kotlin.TypeCastException("kotlin.Any cannot be cast to android.os.PowerManager");
            else
                return ((PowerManager)service).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ScanActivity.extraKeys.getTag());
        } else
        {
            return null;
        }
    }

    WakeLockProvider(ScanActivity scanactivity)
    {
        super(0);
        activity = scanactivity;
    }
}
