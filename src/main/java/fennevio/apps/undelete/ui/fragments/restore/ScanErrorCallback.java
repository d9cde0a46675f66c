package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.JobFragment;

final class ScanErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final VolumeScanConfigurer parent;

    /**
     * Shows the scanner's message as a RuntimeException error with a retry action. The code errorCode is
     * ignored.
     */
    public final void onScanError(int errorCode, String message) {
        JobFragment.showErrorWithDefaults(this.parent.parent.parent.fragment, new RuntimeException(message), new DeepScanRetryAction(this), 0, 0, 12);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        onScanError(((Number) obj).intValue(), (String) obj2);
        return kotlin.Unit.INSTANCE;
    }

    ScanErrorCallback(VolumeScanConfigurer volumeScanConfigurer) {
        super(2);
        this.parent = volumeScanConfigurer;
    }
}
