/*
 * Tears down a scan session: it resets the shared recovery manager, closes the activity's scan
 * file system if one is open, and then releases the manager's storage client.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.util.RecoveryManager;

final class CloseStorageRunnable
    implements Runnable
    {
    final ScanActivity activity;
    
    @Override
    public final void run()
        {
        try
            {
            // All three steps share one try, so an exception from close() skips the release call,
            // and the exception is then swallowed.
            RecoveryManager.holder.getManager().reset();
            IFileSystem arg = ScanActivity.scanSessionOf(this.activity);
            if(arg != null)
                {
                arg.close();
                }
            
            RecoveryManager.holder.getManager().getStorageClient().release();
            }
        catch (Exception ex)
            {
            }
        }
    
    CloseStorageRunnable(ScanActivity activity)
        {
        this.activity = activity;
        }
    }
