/*
 * Hosts the storage service inside the root process: StorageServiceRunner constructs it, and every
 * bind gets a fresh StorageServiceImpl that reads this object's package context and mount point.
 */
package fennevio.apps.undelete.storage.svc;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import tiny.lib.root.SystemService;

public class StorageService extends SystemService {
    private static final String TAG = "StorageService";

    public static final String NAME = "undel_storage_svc";

    public static final int VERSION = 1;

    private Context context;
    private Context packageContext;

    /**
     * Read by StorageServiceImpl.quit, which unmounts this path before killing the process when
     * the path is non-null.
     */
    String mountPoint = null;

    public StorageService(Context context,
                          Context packageContext,
                          int version) {
        super(context, version);
        this.context = context;
        this.packageContext = packageContext;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new StorageServiceImpl(this);
    }

    public Context getPackageContext() {
        return packageContext;
    }
}
