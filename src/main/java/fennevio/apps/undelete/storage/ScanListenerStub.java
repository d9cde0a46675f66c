/*
 * Server side of ScanListener: a subclass implements the five callbacks, and onTransact turns each
 * incoming transaction code back into a call. Each call case checks the interface token first,
 * then reads the arguments in the order ScanListenerProxy wrote them; since those calls arrive
 * one-way, nothing is written to the reply for them. asInterface returns the local implementation
 * when the binder lives in this process, and otherwise a ScanListenerProxy.
 */
package fennevio.apps.undelete.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ScanListenerStub extends Binder implements ScanListener {
    /**
     * Codes are FIRST_CALL_TRANSACTION plus 0 to 4 and must stay the same values that the proxy
     * sends.
     */
    static final int TRANSACTION_onBeginLongFileFound = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_onContinueLongFileFound = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_onFileFound = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 1);
    private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.IScanListener";

    public ScanListenerStub() {
        // Attaching under the descriptor lets asInterface return this object directly to callers
        // in the same process.
        attachInterface(this, DESCRIPTOR);
    }

    public static ScanListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
        if (iin == null || !(iin instanceof ScanListener)) {
            return new ScanListenerProxy(binder);
        }
        return (ScanListener) iin;
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_onError /*1*/:
                data.enforceInterface(DESCRIPTOR);
                onError(data.readInt(), data.readString());
                return true;
            case TRANSACTION_onProgress /*2*/:
                data.enforceInterface(DESCRIPTOR);
                onProgress(data.readInt(), data.readString());
                return true;
            case TRANSACTION_onFileFound /*3*/:
                data.enforceInterface(DESCRIPTOR);
                // A 0 flag means the proxy was given a null FileObject, so null is passed on
                // without touching CREATOR.
                fennevio.apps.undelete.storage.FileObject fileObject = data.readInt() != 0 ? (fennevio.apps.undelete.storage.FileObject) fennevio.apps.undelete.storage.FileObject.CREATOR.createFromParcel(data) : null;
                onFileFound(fileObject);
                return true;
            case TRANSACTION_onBeginLongFileFound /*4*/:
                data.enforceInterface(DESCRIPTOR);
                // Java evaluates arguments left to right, so the flag and FileObject are read
                // before the index, the array and the count, matching the write order.
                onBeginLongFileFound(data.readInt() != 0 ? (fennevio.apps.undelete.storage.FileObject) fennevio.apps.undelete.storage.FileObject.CREATOR.createFromParcel(data) : null,
                        data.readInt(), data.createLongArray(), data.readInt());
                return true;
            case TRANSACTION_onContinueLongFileFound /*5*/:
                data.enforceInterface(DESCRIPTOR);
                onContinueLongFileFound(data.readInt() != 0 ? (fennevio.apps.undelete.storage.FileObject) fennevio.apps.undelete.storage.FileObject.CREATOR.createFromParcel(data) : null,
                        data.readInt(), data.createLongArray(), data.readInt());
                return true;
            // Answers this code with the descriptor string, which is the only thing written to the
            // reply.
            case 1598968902:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
