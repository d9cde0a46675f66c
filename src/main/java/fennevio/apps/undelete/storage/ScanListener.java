/*
 * Callbacks for scan progress, errors and found files; the two long-file methods also carry an
 * index, a long array of blocks and a count.
 */
package fennevio.apps.undelete.storage;

import android.os.IInterface;
import android.os.RemoteException;

public interface ScanListener extends IInterface {
    /**
     * Declares no RemoteException, so ScanListenerProxy rethrows binder failures from this method
     * unchecked.
     */
    void onBeginLongFileFound(fennevio.apps.undelete.storage.FileObject fileObject, int index, long[] blocks, int count);

    void onContinueLongFileFound(fennevio.apps.undelete.storage.FileObject fileObject, int index, long[] blocks, int count) throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    void onFileFound(fennevio.apps.undelete.storage.FileObject fileObject) throws RemoteException;

    void onProgress(int progress, String message) throws RemoteException;
}
