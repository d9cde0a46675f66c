/*
 * Stateless MediaScannerConnection callback that ignores every scan-completion report. INSTANCE is
 * created once in the static initializer, so one object can serve every caller.
 */
package fennevio.apps.undelete.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class NoOpScanCompletedListener
        implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }

    NoOpScanCompletedListener() {
    }

    public static final NoOpScanCompletedListener INSTANCE;

    static {
        NoOpScanCompletedListener instance = new NoOpScanCompletedListener();
        INSTANCE = instance;
    }
}
