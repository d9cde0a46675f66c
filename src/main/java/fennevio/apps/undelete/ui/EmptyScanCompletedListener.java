/*
 * Shared no-op callback for MediaScannerConnection.scanFile. Scan results are ignored, and the
 * single INSTANCE can be reused because it holds no state.
 */
package fennevio.apps.undelete.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
    {
    public static final EmptyScanCompletedListener INSTANCE = new EmptyScanCompletedListener();
    
    @Override
    public final void onScanCompleted(String s, Uri uri)
        {
        
        }
    
    EmptyScanCompletedListener() {}
    }
