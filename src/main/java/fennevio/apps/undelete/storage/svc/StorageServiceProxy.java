/*
 * Carries IStorageService calls from the app to the root process over a binder. Each method
 * obtains two parcels, writes the interface token and the arguments, and sends a synchronous
 * transaction with its code from the table at the bottom. readException then rethrows any
 * exception the remote side reported, the result is read, and both parcels are recycled in finally
 * whether or not the call succeeded. Argument order and codes must match what
 * StorageServiceStub.onTransact reads, field by field.
 */
package fennevio.apps.undelete.storage.svc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.FileSystemStub;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseConnection;
import fennevio.apps.undelete.storage.sqlite.IRestoreCallback;

import java.util.List;

class StorageServiceProxy implements IStorageService {
    /**
     * Must equal the stub's DESCRIPTOR, because the stub's enforceInterface rejects a transaction
     * whose token differs.
     */
    private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.svc.IStorageService";

    StorageServiceProxy(IBinder remote) {
        mRemote = remote;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    /**
     * Flags 0 makes transact block until the service replies.
     */
    public int getVersion() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(TRANSACTION_getVersion, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    /**
     * IStorageService declares no RemoteException here, so the transaction's checked exceptions go
     * through sneakyThrow and reach callers unchecked.
     */
    public List<StorageVolume> getVolumes2() {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            List<StorageVolume> _result;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                mRemote.transact(TRANSACTION_getVolumes, _data, _reply, 0);
                _reply.readException();
                // Pairs with the stub's writeTypedList, so a list written as null comes back as
                // null.
                _result = _reply.createTypedArrayList(StorageVolume.CREATOR);
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public IFileSystem openFileSystem2(StorageVolume volume, boolean genericOnly) {
        try {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            IFileSystem _result;
            try {
                _data.writeInterfaceToken(DESCRIPTOR);
                // A nullable parcelable is written as a 1 marker followed by the volume's fields,
                // or as a lone 0 for null, and genericOnly follows as 1 or 0. For a volume with
                // genericOnly true, the parcel holds the token, 1, the volume's fields, then 1.
                if ((volume != null)) {
                    _data.writeInt(1);
                    volume.writeToParcel(_data, 0);
                } else {
                    _data.writeInt(0);
                }
                _data.writeInt(((genericOnly) ? (1) : (0)));
                mRemote.transact(TRANSACTION_openFileSystem, _data, _reply, 0);
                _reply.readException();
                // The reply holds a binder for the opened file system, which
                // FileSystemStub.asInterface turns into an IFileSystem.
                _result = FileSystemStub.asInterface(_reply.readStrongBinder());
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return _result;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    public void restoreSQLiteDatabase(String source, int offset, IRestoreCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(source);
            _data.writeInt(offset);
            // The callback travels as its binder, or as null when no callback is given.
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            mRemote.transact(TRANSACTION_restoreSQLiteDatabase, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public boolean copyFile(String source, String dest) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(source);
            _data.writeString(dest);
            mRemote.transact(TRANSACTION_copyFile, _data, _reply, 0);
            _reply.readException();
            // The service writes true as 1 and false as 0, and any nonzero int reads as true.
            _result = (0 != _reply.readInt());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public Database openDatabase(String path) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        Database _result;
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(path);
            mRemote.transact(TRANSACTION_openDatabase, _data, _reply, 0);
            _reply.readException();
            // The database stays open in the service process, and the returned object is built
            // from the binder read here by DatabaseConnection.asInterface.
            _result = DatabaseConnection.asInterface(_reply.readStrongBinder());
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    public void setAppOpsMode2(int appId, int uid, String packageName, int mode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeInt(appId);
            _data.writeInt(uid);
            _data.writeString(packageName);
            _data.writeInt(mode);
            mRemote.transact(TRANSACTION_setAppOpsMode, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void mountRoot(String source, String mountPoint, int type, int flags, int coreFlags) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(source);
            _data.writeString(mountPoint);
            _data.writeInt(type);
            _data.writeInt(flags);
            _data.writeInt(coreFlags);
            mRemote.transact(TRANSACTION_mountRoot, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public void umount(String mountPoint) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeString(mountPoint);
            mRemote.transact(TRANSACTION_umount, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * The service kills its own process before it writes a reply, so transact here normally throws
     * instead of returning.
     */
    public void quit() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            mRemote.transact(TRANSACTION_quit, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /** Rethrows any throwable, checked ones included, from methods that don't declare them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts the throw.
        // The cast is erased at run time, so the original throwable is thrown unchanged. Callers
        // write "throw sneakyThrow(ex)" only to end the method for the compiler, and that return
        // is never reached.
        throw (T) thrown;
    }

    /**
     * Binder of the remote StorageServiceStub, fixed at construction and returned by asBinder.
     */
    private IBinder mRemote;

    /**
     * Codes count up from FIRST_CALL_TRANSACTION in interface order. StorageServiceStub keeps its
     * own copy of this table, and both must give each call the same number, or the call is
     * dispatched to the wrong method.
     */
    static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getVolumes = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_openFileSystem = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_restoreSQLiteDatabase = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_copyFile = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_openDatabase = (IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_setAppOpsMode = (IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_mountRoot = (IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_umount = (IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_quit = (IBinder.FIRST_CALL_TRANSACTION + 9);
}
