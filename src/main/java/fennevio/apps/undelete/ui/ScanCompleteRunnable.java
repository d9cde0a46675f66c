/*
 * Switches the scan notification to its finished state with the scan-complete title and the number
 * of found files, then shows the results in the activity. The notification is posted only when
 * scan notifications are on for the activity. It uses id 2, the same id ScanProgressCallback posts
 * under, so it replaces the progress notification.
 */
package fennevio.apps.undelete.ui;

import android.app.Notification;
import android.app.NotificationManager;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.RecoveryManager;

public final class ScanCompleteRunnable implements Runnable
{
    final ScanVolumeTask owner;

    @Override
    public final void run()
    {
        ScanActivity.notificationBuilderOf(owner.activity).setContentTitle((CharSequence)owner.activity.getString(R.string.scan_complete));
        // The count is read from the RecoveryManager when run executes; for example, 37 found
        // files fills notify_scan_no_eta with 37.
        ScanActivity.notificationBuilderOf(owner.activity).setContentText((CharSequence)owner.activity.getString(R.string.notify_scan_no_eta, new Object[] {
            Integer.valueOf(RecoveryManager.holder.getManager().getFoundFiles().size())
        }));
        ScanActivity.showResultsFor(owner.activity);
        // The builder is updated whatever this returns; only posting the notification depends on
        // it.
        if (ScanActivity.isScanNotifiedOf(owner.activity))
        {
            NotificationManager notificationmanager = ScanActivity.notificationManagerOf(owner.activity);
            Notification notification = ScanActivity.notificationBuilderOf(owner.activity).build();
            if (notification == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            notificationmanager.notify(2, notification);
        }
    }

    ScanCompleteRunnable(ScanVolumeTask scanvolumetask)
    {
        owner = scanvolumetask;
    }
}
