/*
 * Exposes the UndeleteService action strings for resuming a scan in the background and pausing it,
 * through instance getters. Each getInstance call returns a new instance that holds no state.
 */
package fennevio.apps.undelete.util;

public final class ScanActions {
    private ScanActions() {
    }

    public static final ScanActions getInstance() {
        return new ScanActions();
    }

    public final String getResumeScanAction() {
        return UndeleteService.ACTION_RESUME_SCAN_BACKGROUND;
    }

    public final String getPauseScanAction() {
        return UndeleteService.ACTION_PAUSE_SCAN;
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanActions.class);
}
