/*
 * Puts the ongoing scan notification into its completed form, with the scan-complete title and a
 * found-file count, then asks the activity to show its results. Posting happens only while the
 * activity has scan notifications enabled. It uses notification id 2, shared with
 * ScanProgressCallback, so the progress entry is replaced rather than joined by a second one.
 */
package fennevio.apps.undelete.ui;

import android.app.Notification;
import android.app.NotificationManager;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.RecoveryManager;

public final class ScanFinishedRunnable implements Runnable
{
    final ScanVolumeTask owner;

    @Override
    public final void run()
    {
        ScanActivity.notificationBuilderOf(owner.activity).setContentTitle((CharSequence)owner.activity.getString(R.string.scan_complete));
        // The size of the RecoveryManager's found-file list at this moment fills the
        // notify_scan_no_eta text; for example, 12 files gives that string formatted with 12.
        ScanActivity.notificationBuilderOf(owner.activity).setContentText((CharSequence)owner.activity.getString(R.string.notify_scan_no_eta, new Object[] {
            Integer.valueOf(RecoveryManager.holder.getManager().getFoundFiles().size())
        }));
        ScanActivity.showResultsFor(owner.activity);
        // Title and text are written to the builder even when this check fails, so a later build
        // would still carry them.
        if (ScanActivity.isScanNotifiedOf(owner.activity))
        {
            NotificationManager notificationmanager = ScanActivity.notificationManagerOf(owner.activity);
            Notification notification = ScanActivity.notificationBuilderOf(owner.activity).build();
            if (notification == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            notificationmanager.notify(2, notification);
        }
    }

    ScanFinishedRunnable(ScanVolumeTask scanvolumetask)
    {
        owner = scanvolumetask;
    }
}
