/*
 * Calls the root storage service from the app. The ServiceClient base class supplies the
 * connection through getService(), using the name, required version, runner class and binder
 * conversion given here. Each public wrapper casts that connection to IStorageService and forwards
 * one call. One shared instance is built lazily by the holder class.
 */
package fennevio.apps.undelete.storage.svc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.sqlite.Database;

import java.util.List;

import tiny.lib.root.ServiceClient;

public class StorageServiceClient extends ServiceClient {
    private static final String TAG = "StorageServiceClient";

    @Override
    protected String getServiceName() {
        return StorageService.NAME;
    }

    @Override
    protected int getRequiredVersion() {
        return StorageService.VERSION;
    }

    /**
     * A failed call returns 0 instead of throwing, and 0 differs from StorageService.VERSION.
     */
    public int getVersion(IStorageService service) {
        try {
            return service.getVersion();
        } catch (RemoteException ex) {
            //ignore
        }

        return 0;
    }

    protected IStorageService toStorageService(IBinder binder) {
        return StorageServiceStub.asInterface(binder);
    }

    @Override
    public int getServiceVersion(IInterface service) {
        return getVersion((IStorageService) service);
    }

    @Override
    protected IInterface asInterface(IBinder binder) {
        return toStorageService(binder);
    }

    @Override
    protected Class<?> getRunnerClass() {
        return StorageServiceRunner.class;
    }

    public StorageServiceClient(boolean background) {
        super(background);
    }

    public static StorageServiceClient getInstance() {
        return StorageServiceClientHolder.INSTANCE;
    }

    public static StorageServiceClient get() {
        return StorageServiceClientHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, on first use of getInstance() or get(), under
     * class-initialization locking, and both methods return that same object.
     */
    private static final class StorageServiceClientHolder {
        static final StorageServiceClient INSTANCE = new StorageServiceClient(true);
    }

    /**
     * Transport failures surface here unchecked, because StorageServiceProxy rethrows them without
     * a declared RemoteException.
     */
    public List<StorageVolume> getVolumes() {
        return ((IStorageService) getService()).getVolumes2();
    }

    public IFileSystem openFileSystem(StorageVolume volume,
                                      boolean genericOnly) {
        return ((IStorageService) getService()).openFileSystem2(volume, genericOnly);
    }

    /**
     * The boolean the service returns is dropped, so a failed copy raises nothing here.
     */
    public void copyFile(String source,
                         String dest) throws RemoteException {
        ((IStorageService) getService()).copyFile(source, dest);
    }

    public Database openDatabase(String source) throws RemoteException {
        return ((IStorageService) getService()).openDatabase(source);
    }

    public void setAppOpsMode(int code,
                               int uid,
                               String packageName,
                               int mode) throws RemoteException {
        ((IStorageService) getService()).setAppOpsMode2(code, uid, packageName, mode);
    }

    /** Stops any scan in progress: the root service that runs it quits. */
    public void stopScan() {
        quitService();
    }

    /**
     * Quits only when the base class reports a running service or a live connection. The remote
     * quit kills its own process before replying, so a RemoteException from that call is ignored.
     */
    public void quitService() {
        if (isRunning() || getConnection() != null) {
            try {
                ((IStorageService) getService()).quit();

            } catch (RemoteException ex) {
                //ignore
            }
        }
    }
}
