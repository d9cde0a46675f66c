/*
 * Service side of IFileSystem: a Binder that a concrete subclass extends by implementing the
 * interface methods. onTransact maps each incoming code to one method. For each code it checks the
 * interface token, reads the arguments in the order FileSystemProxy wrote them, calls the method,
 * and writes writeNoException before any result. asInterface gives a client either the local
 * object itself or a FileSystemProxy around a remote binder. The TRANSACTION constants and the
 * parcel layout of each case are shared with the proxy, so the two must change together.
 */
package fennevio.apps.undelete.storage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public abstract class FileSystemStub extends Binder implements IFileSystem {
	private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.IFileSystem";

	/**
	 * Construct the stub and attach it to the interface.
	 */
	public FileSystemStub() {
		// Registers this object under the descriptor, so that queryLocalInterface in asInterface
		// finds it when caller and service share a process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an fennevio.apps.undelete.storage.IFileSystem interface,
	 * generating a proxy if needed.
	 */
	public static IFileSystem asInterface(IBinder binder) {
		if ((binder == null)) {
			return null;
		}
		// This is non-null only when the binder lives in this process. In that case calls go
		// straight to the object with no parcels, and otherwise a proxy marshals each call.
		IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IFileSystem))) {
			return ((IFileSystem) iin);
		}
		// A null binder gives null above. Any other binder without a local interface is wrapped,
		// so a remote service always comes back as a proxy.
		return new FileSystemProxy(binder);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * The codes run consecutively from FIRST_CALL_TRANSACTION. Each value is what FileSystemProxy
	 * passes to transact for the matching method, so inserting or reordering one shifts the
	 * numbering for both sides.
	 */
	final static int TRANSACTION_performFastScan = (IBinder.FIRST_CALL_TRANSACTION + 0);
	final static int TRANSACTION_performDeepScan = (IBinder.FIRST_CALL_TRANSACTION + 1);
	final static int TRANSACTION_abortFastScan = (IBinder.FIRST_CALL_TRANSACTION + 2);
	final static int TRANSACTION_abortDeepScan = (IBinder.FIRST_CALL_TRANSACTION + 3);
	final static int TRANSACTION_pauseScan = (IBinder.FIRST_CALL_TRANSACTION + 4);
	final static int TRANSACTION_resumeScan = (IBinder.FIRST_CALL_TRANSACTION + 5);
	final static int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 6);
	final static int TRANSACTION_readBlock = (IBinder.FIRST_CALL_TRANSACTION + 7);
	final static int TRANSACTION_isBlockAllocated = (IBinder.FIRST_CALL_TRANSACTION + 8);
	final static int TRANSACTION_getBlocksCount = (IBinder.FIRST_CALL_TRANSACTION + 9);
	final static int TRANSACTION_getBlockSize = (IBinder.FIRST_CALL_TRANSACTION + 10);
	final static int TRANSACTION_getVolume = (IBinder.FIRST_CALL_TRANSACTION + 11);
	final static int TRANSACTION_canPossiblyWrite = (IBinder.FIRST_CALL_TRANSACTION + 12);
	final static int TRANSACTION_saveFile = (IBinder.FIRST_CALL_TRANSACTION + 13);
	final static int TRANSACTION_mount = (IBinder.FIRST_CALL_TRANSACTION + 14);
	final static int TRANSACTION_getMountPoint = (IBinder.FIRST_CALL_TRANSACTION + 15);
	final static int TRANSACTION_openFileDescriptor = (IBinder.FIRST_CALL_TRANSACTION + 16);
	final static int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 17);

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch (code) {
		// Answers the framework's descriptor query, without a token check.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_performFastScan: {
			data.enforceInterface(DESCRIPTOR);
			performFastScan(ScanListenerStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_performDeepScan: {
			data.enforceInterface(DESCRIPTOR);
			// Java evaluates the arguments left to right, so the reads happen in the proxy's write
			// order: binder, int, then int array.
			performDeepScan(ScanListenerStub.asInterface(data.readStrongBinder()), data.readInt(), data.createIntArray());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_abortFastScan: {
			data.enforceInterface(DESCRIPTOR);
			abortFastScan();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_abortDeepScan: {
			data.enforceInterface(DESCRIPTOR);
			abortDeepScan();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_pauseScan: {
			data.enforceInterface(DESCRIPTOR);
			pauseScan();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_resumeScan: {
			data.enforceInterface(DESCRIPTOR);
			resumeScan();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isPaused: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = isPaused();
			reply.writeNoException();
			reply.writeInt((result ? 1 : 0));
			return true;
		}
		case TRANSACTION_readBlock: {
			data.enforceInterface(DESCRIPTOR);

			long lcn = data.readLong();
			byte[] buffer = null;
			// bufSize is the caller's buffer length, or -1 for null. With a block size of 4096, a
			// request of 8192 throws IllegalArgumentException before readBlock runs. A request of
			// 4096 or less allocates a fresh array of that size, and -1 passes the check and
			// leaves buffer null.
			int bufSize = data.readInt();
			if (bufSize > getBlockSize())
				throw new IllegalArgumentException("Buffer size exceeds block size: " + bufSize);
			if (bufSize >= 0)
				buffer = new byte[bufSize];

			boolean result = readBlock(lcn, buffer);
			reply.writeNoException();
			reply.writeInt((result ? 1 : 0));
			// The filled array is sent back whole, and the proxy copies it into the caller's
			// buffer of the same length.
			reply.writeByteArray(buffer);
			return true;
		}
		case TRANSACTION_isBlockAllocated: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = isBlockAllocated(data.readLong());
			reply.writeNoException();
			reply.writeInt((result ? 1 : 0));
			return true;
		}
		case TRANSACTION_getBlocksCount: {
			data.enforceInterface(DESCRIPTOR);
			long result = getBlocksCount();
			reply.writeNoException();
			reply.writeLong(result);
			return true;
		}
		case TRANSACTION_getBlockSize: {
			data.enforceInterface(DESCRIPTOR);
			int result = getBlockSize();
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}
		case TRANSACTION_getVolume: {
			data.enforceInterface(DESCRIPTOR);
			StorageVolume result = getVolume();
			reply.writeNoException();
			// The proxy's getVolume checks this 1/0 presence int before it rebuilds a
			// StorageVolume.
			if ((result != null)) {
				reply.writeInt(1);
				result.writeToParcel(reply, 1);
			}
			else {
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_canPossiblyWrite: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = canPossiblyWrite(data.readString());
			reply.writeNoException();
			reply.writeInt((result ? 1 : 0));
			return true;
		}
		case TRANSACTION_saveFile: {
			data.enforceInterface(DESCRIPTOR);
			FileObject _arg0;
			// Mirrors the presence flag the proxy writes in saveFile. A 0 gives a null FileObject
			// with no fields to read.
			if ((0 != data.readInt())) {
				_arg0 = FileObject.CREATOR.createFromParcel(data);
			}
			else {
				_arg0 = null;
			}
			// The FileObject has already been read, so the destination path and the callback
			// binder come off the parcel after its fields, as the proxy wrote them.
			boolean result = saveFile(_arg0, data.readString(), SaveListenerStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			reply.writeInt((result ? 1 : 0));
			return true;
		}
		case TRANSACTION_mount: {
			data.enforceInterface(DESCRIPTOR);
			// The two strings are read before the three ints, which are the fsType and flag values
			// in the proxy's order.
			mount(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getMountPoint: {
			data.enforceInterface(DESCRIPTOR);
			String result = getMountPoint();
			reply.writeNoException();
			reply.writeString(result);
			return true;
		}
		case TRANSACTION_openFileDescriptor: {
			data.enforceInterface(DESCRIPTOR);
			ParcelFileDescriptor result = openFileDescriptor(data.readString());
			reply.writeNoException();
			// The 1/0 presence int lets the proxy return null without trying to read a descriptor.
			if ((result != null)) {
				reply.writeInt(1);
				result.writeToParcel(reply, 1);
			}
			else {
				reply.writeInt(0);
			}
			return true;
		}
		case TRANSACTION_close: {
			data.enforceInterface(DESCRIPTOR);
			close();
			reply.writeNoException();
			return true;
		}
		}
		// Codes not matched above fall to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
