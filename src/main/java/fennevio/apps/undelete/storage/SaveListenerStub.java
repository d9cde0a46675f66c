/*
 * Server side of the same interface: a subclass implements onBlockProcessed, and onTransact
 * unpacks each incoming call, runs it and writes back the answer. asInterface hands callers in the
 * same process the local object and wraps a remote binder in SaveListenerProxy. Both sides must
 * agree on the descriptor string and the transaction code.
 */
package fennevio.apps.undelete.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SaveListenerStub extends Binder implements SaveCallback {
	private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.ISaveListener";

	public SaveListenerStub() {
		// Registers this object under the descriptor so queryLocalInterface in asInterface finds
		// it within the process.
		attachInterface(this, DESCRIPTOR);
	}

	public static SaveCallback asInterface(IBinder binder) {
		if ((binder == null)) {
			return null;
		}
		IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof SaveCallback))) {
			return ((SaveCallback) iin);
		}
		return new SaveListenerProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onProgress: {
			data.enforceInterface(DESCRIPTOR);
			long position;
			position = data.readLong();
			boolean _result = this.onBlockProcessed(position);
			reply.writeNoException();
			// Written after writeNoException, matching the order in which the proxy reads the
			// exception and then the int.
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		}
		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 0);
}
