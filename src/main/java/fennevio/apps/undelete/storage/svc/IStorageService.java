/*
 * Declares the binder contract between the app and its root storage process: listing volumes,
 * opening a file system or a read-only database, copying files, changing app-ops modes, mounting
 * and quitting. StorageServiceProxy implements it on the calling side, and StorageServiceStub,
 * through StorageServiceImpl, implements it on the serving side.
 */
package fennevio.apps.undelete.storage.svc;

import android.os.IInterface;
import android.os.RemoteException;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.IRestoreCallback;

import java.util.List;

public interface IStorageService extends IInterface {
    int getVersion() throws RemoteException;

    /**
     * Unlike most methods here, it declares no RemoteException, so the proxy rethrows transport
     * failures unchecked.
     */
    List<StorageVolume> getVolumes2();

    IFileSystem openFileSystem2(StorageVolume volume, boolean genericOnly);

    void restoreSQLiteDatabase(String source, int offset, IRestoreCallback callback) throws RemoteException;

    boolean copyFile(String source, String dest) throws RemoteException;

    Database openDatabase(String path) throws RemoteException;

    void setAppOpsMode2(int appId, int uid, String packageName, int mode) throws RemoteException;

    void mountRoot(String source, String mountPoint, int type, int flags, int coreFlags) throws RemoteException;

    void umount(String mountPoint) throws RemoteException;

    void quit() throws RemoteException;
}
