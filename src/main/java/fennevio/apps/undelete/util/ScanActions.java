package fennevio.apps.undelete.util;

/**
 * Stateless accessor for the scan action strings of UndeleteService.
 */
public final class ScanActions {
    private ScanActions() {
    }

    /**
     * Returns a new instance on each call. Having no state, all instances are interchangeable.
     */
    public static final ScanActions getInstance() {
        return new ScanActions();
    }

    public final String getResumeScanAction() {
        return UndeleteService.ACTION_RESUME_SCAN_BACKGROUND;
    }

    public final String getPauseScanAction() {
        return UndeleteService.ACTION_PAUSE_SCAN;
    }

    public static final c.e.a_2 kClass = c.c.b.p.a(ScanActions.class);
}
