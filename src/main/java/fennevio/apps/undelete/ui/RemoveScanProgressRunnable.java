package fennevio.apps.undelete.ui;

import tiny.lib.log.AdLogger;

/**
 * Posted form of ScanVolumeTask's progress teardown after a normal scan off the main thread: it
 * removes the scan progress view from the growing layout and logs any exception under safeCall
 * instead of letting it escape.
 */
public final class RemoveScanProgressRunnable
        implements Runnable {
    @Override
    public final void run() {
        try {
            owner.activity.getGrowingLayout()
                    .removeView(
                            ScanActivity.scanProgressOf(owner.activity)
                                    .getView());
        } catch (Exception e) {
            AdLogger.error("safeCall",
                    (Throwable) e, new Object[0]);
            return;
        }
    }

    RemoveScanProgressRunnable(ScanVolumeTask owner) {
        this.owner = owner;
    }

    final ScanVolumeTask owner;
}
