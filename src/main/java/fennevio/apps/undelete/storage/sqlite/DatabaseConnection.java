/*
 * Carries Database calls across processes. A service-side subclass implements rawQuery and close,
 * onTransact unpacks each incoming transaction into those calls, and the nested Proxy packs
 * arguments in the same order on the client. A returned cursor travels back as a binder, and the
 * client rebuilds it through DatabaseCursorStub.asInterface.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of the Database binder, and asInterface for the client side. Cursors cross as
 * DatabaseCursor binders.
 */
public abstract class DatabaseConnection extends Binder implements Database {
    /**
     * Client and server must write and check the same token; a mismatch is rejected by
     * enforceInterface.
     */
    static final String DESCRIPTOR = "fennevio.apps.undelete.storage.sqlite.IDatabase";
    /**
     * Codes must match between onTransact and Proxy. Adding a call means adding the next offset on
     * both sides.
     */
    static final int TRANSACTION_rawQuery = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION + 1;

    /**
     * Attaching registers this object, so queryLocalInterface in the same process returns it and
     * asInterface skips the proxy.
     */
    public DatabaseConnection() {
        this.attachInterface(this, DESCRIPTOR);
    }

    // Local binders are returned directly; remote ones are wrapped in a proxy.
    public static Database asInterface(IBinder binder) {
        if (binder == null)
            return null;
        final IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
        if (iface instanceof Database)
            return (Database) iface;
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_rawQuery: {
                data.enforceInterface(DESCRIPTOR);
                // Arguments are read in the order Proxy wrote them: the SQL string, then the
                // selection array.
                final DatabaseCursor cursor = rawQuery(data.readString(), data.createStringArray());
                reply.writeNoException();
                reply.writeStrongBinder(cursor != null ? cursor.asBinder() : null);
                return true;
            }
            case TRANSACTION_close:
                data.enforceInterface(DESCRIPTOR);
                close();
                reply.writeNoException();
                return true;
        }
        // Unknown codes fall through to Binder's own handling, which also covers system
        // transactions.
        return super.onTransact(code, data, reply, flags);
    }

    private static final class Proxy implements Database {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public DatabaseCursor rawQuery(String sql, String[] selectionArgs) {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(sql);
                data.writeStringArray(selectionArgs);
                remote.transact(TRANSACTION_rawQuery, data, reply, 0);
                // readException rethrows any exception the service wrote into the reply header.
                reply.readException();
                return DatabaseCursorStub.asInterface(reply.readStrongBinder());
            } catch (RemoteException e) {
                // The RemoteException escapes unchecked, since Database declares no checked
                // exceptions.
                throw DatabaseCursorProxy.<RuntimeException>sneakyThrow(e);
            } finally {
                // The cursor binder has already been read out, so both parcels are recycled on
                // success and failure alike.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void close() {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(TRANSACTION_close, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                throw DatabaseCursorProxy.<RuntimeException>sneakyThrow(e);
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
