/*
 * Posted form of ScanVolumeTask's end-of-scan notification step after a failed mount off the main
 * thread. It sets the notification title to scan_complete, sets its text to the found-file count,
 * shows the results and, when the scan-notified flag is set, posts the built notification.
 */
package fennevio.apps.undelete.ui;

import android.app.Notification;
import android.app.NotificationManager;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.RecoveryManager;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateScanNotificationRunnable
        implements Runnable {
    @Override
    public final void run() {
        ScanActivity.notificationBuilderOf(owner.activity)
                .setContentTitle((CharSequence) owner.activity
                        .getString(R.string.scan_complete));
        // The count is the size of the RecoveryManager's found files: 120 found files put 120 into
        // notify_scan_no_eta.
        ScanActivity.notificationBuilderOf(owner.activity)
                .setContentText((CharSequence) owner.activity
                        .getString(
                                R.string.notify_scan_no_eta,
                                Integer.valueOf(RecoveryManager.holder.getManager()
                                        .getFoundFiles()
                                        .size())));
        ScanActivity.showResultsFor(owner.activity);
        // Results are shown first; the notification is posted only if the activity asked to be
        // notified.
        if (ScanActivity.isScanNotifiedOf(owner.activity)) {
            NotificationManager manager = ScanActivity
                    .notificationManagerOf(owner.activity);
            Notification notification = ScanActivity
                    .notificationBuilderOf(owner.activity).build();
            // A null build result throws NullPointerException instead of reaching notify.
            if (notification == null) {
                Intrinsics.throwNpe();
            }

            // Id 2 is shared by every scan-complete post, so each one replaces the previous
            // notification.
            manager.notify(2, notification);
        }

    }

    UpdateScanNotificationRunnable(ScanVolumeTask owner) {
        this.owner = owner;
    }

    final ScanVolumeTask owner;
}
