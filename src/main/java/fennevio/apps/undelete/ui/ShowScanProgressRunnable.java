/*
 * Posted form of ScanVolumeTask's progress setup when the scan starts off the main thread: it adds
 * the scan progress view to the growing layout, sets its maximum to 10000 and starts it at -1 with
 * the initializing and calculating strings.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.R;

public final class ShowScanProgressRunnable implements Runnable {
    @Override
    public final void run() {
        owner.activity.getGrowingLayout()
                .addView(ScanActivity.scanProgressOf(owner.activity)
                        .getView());
        ScanActivity.scanProgressOf(owner.activity).setMax(10000);
        ScanActivity.scanProgressOf(owner.activity).updateAll(-1,
                R.string.message_initializing, R.string.calculating);
    }

    ShowScanProgressRunnable(ScanVolumeTask owner) {
        this.owner = owner;
    }

    final ScanVolumeTask owner;
}
