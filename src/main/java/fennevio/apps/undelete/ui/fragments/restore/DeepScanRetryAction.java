/*
 * Retry step offered with a scan error. It starts a new volume job on the fragment, reached
 * through ScanErrorCallback, VolumeScanConfigurer, DeepScanTask and ScanNotificationConfigurer in
 * turn.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class DeepScanRetryAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ScanErrorCallback parent;

    public final void retryScan() {
        // The job is built by the fragment's static createVolumeJob with a null second argument
        // and is handed to runJob.
        this.parent.parent.parent.parent.fragment.runJob(BaseRestoreSupportFragment.createVolumeJob(this.parent.parent.parent.parent.fragment, null, 1));
    }

    @Override
    public Object invoke() {
        retryScan();
        return kotlin.Unit.INSTANCE;
    }

    DeepScanRetryAction(ScanErrorCallback scanErrorCallback) {
        super(0);
        this.parent = scanErrorCallback;
    }
}
