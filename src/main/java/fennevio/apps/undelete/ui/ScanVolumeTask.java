/*
 * Runs a full scan of one StorageVolume as a Kotlin Function0 that returns the scan's
 * FlaggedMessage. It shows a progress view, acquires the activity's wake lock, flags the activity
 * as scanning, mounts the volume through the RecoveryManager, passes the file system to mountFuse
 * and scans with a progress callback. Whether the mount fails, the scan returns or anything is
 * thrown, the same teardown follows: progress view removed, wake lock released, notification text
 * updated with the found-file count, results shown. UI steps run inline on the main thread and are
 * otherwise posted as small Runnables holding this task.
 */
package fennevio.apps.undelete.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.PowerManager;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.FlaggedMessage;
import fennevio.apps.undelete.util.RecoveryManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;

final class ScanVolumeTask extends Lambda
        implements Function0 {
    @Override
    public Object invoke() {
        return this.scan();
    }

    /**
     * The block openFailed separates three exits: a failed mount breaks out and tears down after
     * the block, a normal scan tears down inside the block and returns, and a throw tears down in
     * the catch and rethrows.
     */
    public final FlaggedMessage scan() {
        FlaggedMessage scanResult;
        openFailed:
        {
            try {
                AsyncContext.instance.prepareMainCall();
                // Off the main thread the view setup is posted as ShowScanProgressRunnable, so it
                // may take effect after the scan has already begun.
                if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
                    activity.getGrowingLayout()
                            .addView(ScanActivity.scanProgressOf(activity).getView());
                    // Progress is scaled to 10000 steps and starts at -1 with the initializing and
                    // calculating string resources.
                    ScanActivity.scanProgressOf(activity).setMax(10000);
                    ScanActivity.scanProgressOf(activity)
                            .updateAll(-1, R.string.message_initializing, R.string.calculating);
                } else {
                    ExFactory.post((Runnable) new ShowScanProgressRunnable(this));
                }

                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) activity,
                            "Performing scan...", (Throwable) null);
                }

                // The activity may have no wake lock; when present it is held for the scan and
                // released on every exit below.
                PowerManager.WakeLock wakeLock = ScanActivity
                        .wakeLockOf(activity);
                if (wakeLock != null) {
                    wakeLock.acquire();
                }

                // This task only sets the scanning flag; it is cleared in ScanRetryRunnable.
                ScanActivity.setScanningOf(activity, true);
                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) activity,
                            "Opening file system...", (Throwable) null);
                }

                ScanActivity
                        .setScanSessionOf(activity, RecoveryManager.mountVolume$default(RecoveryManager.holder
                                .getManager(), this.volume, false, 2));
                // A null session means the volume could not be opened: the scan is skipped and the
                // error message goes through the teardown after the block.
                if (ScanActivity.scanSessionOf(activity) == null) {
                    scanResult = new FlaggedMessage(false, "Can't open file system!", false);
                    break openFailed;
                }

                // The session is read again; the null branch throws NullPointerException.
                IFileSystem fs = ScanActivity
                        .scanSessionOf(activity);
                if (fs == null) {
                    Intrinsics.throwNpe();
                }

                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) activity,
                            "Scanning...", (Throwable) null);
                }

                // Boxed so ScanProgressCallback can keep the last reported progress across its
                // calls; it starts at zero.
                LongRef lastProgress = new LongRef();
                lastProgress.element = 0L;
                // The file system is passed to mountFuse before the scan starts.
                RecoveryManager.holder.getManager().mountFuse(fs);
                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) activity,
                            "Mounted FS", (Throwable) null);
                }

                ObjectRef result = new ObjectRef<>();
                // The second argument is the negation of the deep-scan flag passed third, so
                // exactly one is true: a deep scan passes false then true, a normal scan true then
                // false.
                result.element = RecoveryManager.holder.getManager()
                        .scanWithProgress(fs, !ScanActivity.isDeepScanOf(activity),
                                ScanActivity.isDeepScanOf(activity),
                                false, ScanActivity.fileTypesOf(activity),
                                (Function2) new ScanProgressCallback(this, lastProgress));
                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) activity,
                            "Completed scan: result: " + ((FlaggedMessage) result.element).isPending(),
                            (Throwable) null);
                }

                scanResult = (FlaggedMessage) result.element;
            } catch (Throwable e) {
                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) activity,
                            "Releasing locks...", (Throwable) null);
                }

                AsyncContext.instance.prepareMainCall();
                if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
                    // A failed view removal is logged under safeCall and the teardown continues.
                    hideProgress:
                    {
                        try {
                            activity.getGrowingLayout()
                                    .removeView(ScanActivity.scanProgressOf(activity)
                                            .getView());
                        } catch (Exception removeError) {
                            AdLogger.error("safeCall",
                                    (Throwable) removeError, new Object[0]);
                            break hideProgress;
                        }
                    }
                } else {
                    // Off the main thread the removal is posted as HideScanProgressRunnable, which
                    // does the same logged removal.
                    ExFactory.post((Runnable) new HideScanProgressRunnable(this));
                }

                // Released however far the try got.
                PowerManager.WakeLock wakeLock = ScanActivity.wakeLockOf(this.activity);
                if (wakeLock != null) {
                    wakeLock.release();
                }

                AsyncContext.instance.prepareMainCall();
                if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
                    ScanActivity.notificationBuilderOf(this.activity)
                            .setContentTitle((CharSequence) this.activity
                                    .getString(R.string.scan_complete));
                    // The found-file count is formatted into notify_scan_no_eta: with 37 found
                    // files, 37 goes into the text.
                    ScanActivity.notificationBuilderOf(this.activity)
                            .setContentText((CharSequence) this.activity
                                    .getString(
                                            R.string.notify_scan_no_eta,
                                            Integer.valueOf(RecoveryManager.holder.getManager()
                                                    .getFoundFiles()
                                                    .size())));
                    // Results are shown even when the scan failed.
                    ScanActivity.showResultsFor(this.activity);
                    // The notification is posted only when the scan-notified flag is set; reusing
                    // id 2 makes each later post replace the earlier one.
                    if (ScanActivity.isScanNotifiedOf(this.activity)) {
                        NotificationManager manager = ScanActivity
                                .notificationManagerOf(this.activity);
                        Notification notification = ScanActivity
                                .notificationBuilderOf(this.activity).build();
                        if (notification == null) {
                            Intrinsics.throwNpe();
                        }

                        manager.notify(2, notification);
                    }

                } else {
                    // Off the main thread the same notification and results work is posted as
                    // ScanFinishedRunnable.
                    ExFactory.post((Runnable) new ScanFinishedRunnable(this));
                }

                if (AdLogger.isStarted) {
                    AsyncKt.logError((Object) this.activity,
                            "Completed.", (Throwable) null);
                }
                // Rethrown after teardown, so this path produces no return value.
                throw e;
            }

            // Normal completion runs the same teardown as the catch, then returns the scan's own
            // message.
            if (AdLogger.isStarted) {
                AsyncKt.logError((Object) activity,
                        "Releasing locks...", (Throwable) null);
            }

            AsyncContext.instance.prepareMainCall();
            if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
                hideProgress:
                {
                    try {
                        activity.getGrowingLayout()
                                .removeView(ScanActivity.scanProgressOf(activity)
                                        .getView());
                    } catch (Exception removeError) {
                        AdLogger.error("safeCall",
                                (Throwable) removeError, new Object[0]);
                        break hideProgress;
                    }
                }
            } else {
                // Off the main thread the removal is posted as RemoveScanProgressRunnable.
                ExFactory.post((Runnable) new RemoveScanProgressRunnable(this));
            }

            PowerManager.WakeLock wakeLock = ScanActivity.wakeLockOf(this.activity);
            if (wakeLock != null) {
                wakeLock.release();
            }

            AsyncContext.instance.prepareMainCall();
            if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
                ScanActivity.notificationBuilderOf(this.activity)
                        .setContentTitle((CharSequence) this.activity
                                .getString(R.string.scan_complete));
                ScanActivity.notificationBuilderOf(this.activity)
                        .setContentText((CharSequence) this.activity
                                .getString(
                                        R.string.notify_scan_no_eta,
                                        Integer.valueOf(RecoveryManager.holder.getManager()
                                                .getFoundFiles()
                                                .size())));
                ScanActivity.showResultsFor(this.activity);
                if (ScanActivity.isScanNotifiedOf(this.activity)) {
                    NotificationManager manager = ScanActivity
                            .notificationManagerOf(this.activity);
                    Notification notification = ScanActivity
                            .notificationBuilderOf(this.activity).build();
                    if (notification == null) {
                        Intrinsics.throwNpe();
                    }

                    manager.notify(2, notification);
                }

            } else {
                // Off the main thread this work is posted as ScanCompleteRunnable.
                ExFactory.post((Runnable) new ScanCompleteRunnable(this));
            }

            if (AdLogger.isStarted) {
                AsyncKt.logError((Object) this.activity,
                        "Completed.", (Throwable) null);
            }

            return scanResult;
        }

        // Reached only through break openFailed after a failed mount; scanResult holds the
        // open-failure message, yet results are still shown and the notification updated.
        if (AdLogger.isStarted) {
            AsyncKt.logError((Object) activity,
                    "Releasing locks...", (Throwable) null);
        }

        AsyncContext.instance.prepareMainCall();
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            hideProgress:
            {
                try {
                    activity.getGrowingLayout()
                            .removeView(ScanActivity.scanProgressOf(activity)
                                    .getView());
                } catch (Exception removeError) {
                    AdLogger.error("safeCall",
                            (Throwable) removeError, new Object[0]);
                    break hideProgress;
                }
            }
        } else {
            // The posted removal here is HideScanProgressRunnable, as in the catch path.
            ExFactory.post((Runnable) new HideScanProgressRunnable(this));
        }

        PowerManager.WakeLock wakeLock = ScanActivity.wakeLockOf(this.activity);
        if (wakeLock != null) {
            wakeLock.release();
        }

        AsyncContext.instance.prepareMainCall();
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            ScanActivity.notificationBuilderOf(this.activity)
                    .setContentTitle((CharSequence) this.activity
                            .getString(R.string.scan_complete));
            ScanActivity.notificationBuilderOf(this.activity)
                    .setContentText((CharSequence) this.activity
                            .getString(
                                    R.string.notify_scan_no_eta,
                                    Integer.valueOf(RecoveryManager.holder.getManager()
                                            .getFoundFiles()
                                            .size())));
            ScanActivity.showResultsFor(this.activity);
            if (ScanActivity.isScanNotifiedOf(this.activity)) {
                NotificationManager manager = ScanActivity
                        .notificationManagerOf(this.activity);
                Notification notification = ScanActivity
                        .notificationBuilderOf(this.activity).build();
                if (notification == null) {
                    Intrinsics.throwNpe();
                }

                manager.notify(2, notification);
            }

        } else {
            // UpdateScanNotificationRunnable repeats the title, count text, results display and
            // conditional notify shown inline above.
            ExFactory.post((Runnable) new UpdateScanNotificationRunnable(this));
        }

        if (AdLogger.isStarted) {
            AsyncKt.logError((Object) this.activity,
                    "Completed.", (Throwable) null);
        }

        return scanResult;
    }

    ScanVolumeTask(ScanActivity activity, StorageVolume volume) {
        super(0);
        this.activity = activity;
        this.volume = volume;
    }

    final StorageVolume volume;
    final ScanActivity activity;
}
