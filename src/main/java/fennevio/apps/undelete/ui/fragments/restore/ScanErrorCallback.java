package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.JobFragment;

final class ScanErrorCallback extends c.c.b.j implements c.c.a.c_2 {
    final VolumeScanConfigurer parent;

    /**
     * Shows the scanner's message as a RuntimeException error with a retry action. The code i is
     * ignored.
     */
    public final void onScanError(int i, String str) {
        JobFragment.showError$default(this.parent.parent.parent.fragment, (Exception) new RuntimeException(str), new RetryScanAction2(this), 0, 0, 12);
    }

    @Override
    public Object a(Object obj, Object obj2) {
        onScanError(((Number) obj).intValue(), (String) obj2);
        return c.bk.b;
    }

    ScanErrorCallback(VolumeScanConfigurer volumeScanConfigurer) {
        super(2);
        this.parent = volumeScanConfigurer;
    }
}
