/*
 * Receives IStorageService calls on the service side of the binder. asInterface gives a caller
 * either the local object or a StorageServiceProxy. onTransact decodes each incoming transaction,
 * calls the matching abstract method, which StorageServiceImpl supplies, and writes the reply.
 * Decoding mirrors StorageServiceProxy exactly: the same descriptor, the same codes and the same
 * argument order.
 */
package fennevio.apps.undelete.storage.svc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.IRestoreCallback;
import fennevio.apps.undelete.storage.sqlite.RestoreCallbackStub;

import java.util.List;

public abstract class StorageServiceStub extends Binder implements IStorageService {
    /**
     * Must equal StorageServiceProxy's DESCRIPTOR. It is both the interface token checked on every
     * call and the key under which attachInterface registers this object.
     */
    private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.svc.IStorageService";

    /** Construct the stub at attach it to the interface. */
    public StorageServiceStub() {
        // Registering this object lets queryLocalInterface find it, so a caller in the same
        // process reaches it directly instead of through a proxy.
        this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IStorageService interface,
     * generating a proxy if needed.
     */
    public static IStorageService asInterface(IBinder binder) {
        if ((binder == null)) {
            return null;
        }
        // In the same process, queryLocalInterface returns the stub itself, which is used
        // directly. From another process it returns null, and each asInterface call wraps the
        // binder in a new StorageServiceProxy.
        IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IStorageService))) {
            return ((IStorageService) iin);
        }
        return new StorageServiceProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query without checking an interface token.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_umount: {
                // enforceInterface throws SecurityException when the caller's token differs from
                // DESCRIPTOR, before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                this.umount(_arg0);
                // writeNoException comes before any result, because the proxy's readException
                // consumes that header first.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_quit: {
                data.enforceInterface(DESCRIPTOR);
                this.quit();
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getVersion: {
                data.enforceInterface(DESCRIPTOR);
                int _result = this.getVersion();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case TRANSACTION_getVolumes: {
                data.enforceInterface(DESCRIPTOR);
                List<StorageVolume> _result = this.getVolumes2();
                reply.writeNoException();
                reply.writeTypedList(_result);
                return true;
            }
            case TRANSACTION_openFileSystem: {
                data.enforceInterface(DESCRIPTOR);
                StorageVolume _arg0;
                // Reads back the proxy's layout: a 0 marker means a null volume, and a nonzero
                // marker is followed by the volume's fields. genericOnly then follows as an int.
                if ((0 != data.readInt())) {
                    _arg0 = StorageVolume.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                boolean _arg1;
                _arg1 = (0 != data.readInt());
                IFileSystem _result = this.openFileSystem2(_arg0, _arg1);
                reply.writeNoException();
                // A null file system is sent as a null binder instead of failing.
                reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                return true;
            }
            case TRANSACTION_restoreSQLiteDatabase: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                int _arg1;
                _arg1 = data.readInt();
                IRestoreCallback _arg2;
                // The callback arrives as a binder and is converted by
                // RestoreCallbackStub.asInterface.
                _arg2 = RestoreCallbackStub.asInterface(data.readStrongBinder());
                this.restoreSQLiteDatabase(_arg0, _arg1, _arg2);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_copyFile: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                boolean _result = this.copyFile(_arg0, _arg1);
                reply.writeNoException();
                // Booleans cross as ints: 1 for true and 0 for false.
                reply.writeInt(((_result) ? (1) : (0)));
                return true;
            }
            case TRANSACTION_openDatabase: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                Database _result = this.openDatabase(_arg0);
                reply.writeNoException();
                // The opened database is sent as its binder, so it stays in this process and the
                // caller talks to it through that binder.
                reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                return true;
            }
            case TRANSACTION_setAppOpsMode: {
                data.enforceInterface(DESCRIPTOR);
                int _arg0;
                _arg0 = data.readInt();
                int _arg1;
                _arg1 = data.readInt();
                String _arg2;
                _arg2 = data.readString();
                int _arg3;
                _arg3 = data.readInt();
                this.setAppOpsMode2(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_mountRoot: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                int _arg2;
                _arg2 = data.readInt();
                int _arg3;
                _arg3 = data.readInt();
                int _arg4;
                _arg4 = data.readInt();
                this.mountRoot(_arg0, _arg1, _arg2, _arg3, _arg4);
                reply.writeNoException();
                return true;
            }
        }
        // Codes not handled above go to Binder.onTransact, which returns false for codes it does
        // not know.
        return super.onTransact(code, data, reply, flags);
    }

    /**
     * Must stay identical to StorageServiceProxy's table. The switch above matches on these
     * values, so its case order does not matter.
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
