/*
 * Posted form of ScanVolumeTask's progress teardown, used off the main thread after a throw or a
 * failed mount: it removes the scan progress view from the growing layout and logs any exception
 * under safeCall rather than letting it escape the posted Runnable.
 */
package fennevio.apps.undelete.ui;

import tiny.lib.log.AdLogger;

public final class HideScanProgressRunnable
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

    HideScanProgressRunnable(ScanVolumeTask owner) {
        this.owner = owner;
    }

    final ScanVolumeTask owner;
}
