/*
 * Receives scan progress, as a value on a 0 to 10000 scale or -1, and an optional message. It
 * mirrors them to the in-activity progress view on every call. It updates the notification's text
 * and progress bar, and posts the notification, only when more than a second has passed since the
 * last refresh. The last refresh time lives in a LongRef shared with the ScanVolumeTask that
 * creates this callback, so it persists across calls. Any throwable is logged and swallowed, so a
 * failed update never reaches the caller.
 */
package fennevio.apps.undelete.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.SystemClock;
import android.text.format.DateUtils;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.util.RecoveryManager;
import tiny.lib.kt.async.AsyncKt;

final class ScanProgressCallback extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function2
{
    final ScanVolumeTask owner;
    final kotlin.jvm.internal.Ref.LongRef lastUpdateHolder;

    @Override
    public Object invoke(Object progress, Object message)
    {
        updateProgress(((Number) progress).intValue(), (String)message);
        return kotlin.Unit.INSTANCE;
    }

    public final void updateProgress(int progress, String message)
    {
        try
        {
            String remaining;
            IFileSystem session;
            // -1 marks an unknown remaining time; otherwise the value is in milliseconds, so
            // 125000 becomes 125 seconds and is formatted as "02:05".
            if (ScanActivity.scanProgressOf(owner.activity).getRemainingTime() != -1L)
            {
                remaining = DateUtils.formatElapsedTime(ScanActivity.scanProgressOf(owner.activity).getRemainingTime() / 1000L);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(remaining, "DateUtils.formatElapsedT\u2026ogress.remaining / 1000L)");
            } else
            {
                remaining = owner.activity.getString(R.string.calculating);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(remaining, "getString(R.string.calculating)");
            }
            // With no message, the progress view shows the generic processing title instead of an
            // empty status.
            if (message != null)
                ScanActivity.scanProgressOf(owner.activity).updateStatus(progress, (CharSequence)message, true);
            else
                ScanActivity.scanProgressOf(owner.activity).updateTitle(progress, R.string.message_processing, true);
            session = ScanActivity.scanSessionOf(owner.activity);
            // A null session counts as not paused, so the title falls back to the message.
            if (session == null ? false : session.isPaused())
                ScanActivity.notificationBuilderOf(owner.activity).setContentTitle((CharSequence)owner.activity.getString(R.string.scan_paused));
            else
                ScanActivity.notificationBuilderOf(owner.activity).setContentTitle(message);
            // elapsedRealtime is monotonic, so changes to the wall clock cannot distort the gap.
            // With the last refresh at 5000 ms, a call at 5800 skips and a call at 6001 refreshes.
            long now = SystemClock.elapsedRealtime();
            // Refresh the notification at most once per second
            if (now - lastUpdateHolder.element > 1000L)
            {
                // remaining is computed on every call but only shows up here, inside the throttled
                // branch.
                ScanActivity.notificationBuilderOf(owner.activity).setContentText((CharSequence)owner.activity.getString(R.string.notify_scan, new Object[] {
                    Integer.valueOf(RecoveryManager.holder.getManager().getFoundFiles().size()), remaining
                }));
                // With a maximum of 10000, progress 5000 shows the bar half full; -1 switches the
                // bar to indeterminate.
                ScanActivity.notificationBuilderOf(owner.activity).setProgress(10000, progress, progress == -1);
                if (ScanActivity.isScanNotifiedOf(owner.activity))
                {
                    NotificationManager notificationmanager = ScanActivity.notificationManagerOf(owner.activity);
                    Notification notification = ScanActivity.notificationBuilderOf(owner.activity).build();
                    if (notification == null)
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    notificationmanager.notify(2, notification);
                }
                // The time is updated only after a refresh, so skipped calls do not push the next
                // refresh further out.
                lastUpdateHolder.element = now;
            }
        }
        catch (Throwable throwable)
        {
            AsyncKt.logInfo(owner.activity, "onMessage()", throwable);
        }
    }

    ScanProgressCallback(ScanVolumeTask scanvolumetask, kotlin.jvm.internal.Ref.LongRef lastUpdate)
    {
        super(2);
        owner = scanvolumetask;
        lastUpdateHolder = lastUpdate;
    }
}
