/*
 * Client side of IFileSystem across a Binder connection. Each method takes two pooled Parcels,
 * writes the interface token and then its arguments in a fixed order, and sends them with the
 * matching FileSystemStub transaction code. It then calls readException so that a failure on the
 * service side is raised here, reads the result in the order the stub wrote it, and recycles both
 * parcels in finally. Some interface methods declare no RemoteException; they pass it on unchanged
 * through sneakyThrow. A nullable parcelable is encoded as an int flag, 1 or 0, followed by its
 * fields only when present.
 */
package fennevio.apps.undelete.storage;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

class FileSystemProxy implements IFileSystem {
	private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.IFileSystem";

	/**
	 * The Binder handed to the constructor. Every call goes through its transact, and asBinder
	 * returns it so the proxy can be passed on as a binder again.
	 */
	private IBinder mRemote;

	FileSystemProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public IBinder asBinder() {
		return mRemote;
	}

	@Override
	public void performFastScan(ScanListener listener) throws RemoteException {
		// The data parcel and the reply parcel both come from a pool. They are handed back in the
		// finally block even when transact or readException throws.
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			// The token must be written first, because the stub's enforceInterface reads it before
			// any argument and rejects a mismatch.
			_data.writeInterfaceToken(DESCRIPTOR);
			// A null listener is sent as a null binder, so the call does not fail on asBinder.
			_data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
			mRemote.transact(FileSystemStub.TRANSACTION_performFastScan, _data, _reply, 0);
			// Raises the exception the service wrote in place of writeNoException, so a remote
			// failure surfaces at this call.
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void performDeepScan(ScanListener listener, int options, int[] carvers) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
			// The write order here must match the stub's read order: listener binder, then
			// options, then the carver array.
			_data.writeInt(options);
			_data.writeIntArray(carvers);
			mRemote.transact(FileSystemStub.TRANSACTION_performDeepScan, _data, _reply, 0);
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void abortFastScan() {
		// IFileSystem declares no RemoteException for this method, so the catch below passes the
		// checked exception on through sneakyThrow without wrapping it.
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				mRemote.transact(FileSystemStub.TRANSACTION_abortFastScan, _data, _reply, 0);
				_reply.readException();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void abortDeepScan() {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				mRemote.transact(FileSystemStub.TRANSACTION_abortDeepScan, _data, _reply, 0);
				_reply.readException();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void pauseScan() {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				mRemote.transact(FileSystemStub.TRANSACTION_pauseScan, _data, _reply, 0);
				_reply.readException();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void resumeScan() {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				mRemote.transact(FileSystemStub.TRANSACTION_resumeScan, _data, _reply, 0);
				_reply.readException();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public boolean isPaused() {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				boolean result = false;
				_data.writeInterfaceToken(DESCRIPTOR);
				mRemote.transact(FileSystemStub.TRANSACTION_isPaused, _data, _reply, 0);
				_reply.readException();
				// The stub encodes a boolean as 1 or 0, and any nonzero int reads as true.
				result = (0 != _reply.readInt());
				return result;
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public boolean readBlock(long lcn, byte[] buffer) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			boolean result;
			_data.writeInterfaceToken(DESCRIPTOR);
			_data.writeLong(lcn);
			// Only the buffer's length is sent, not its contents, and -1 stands for a null buffer.
			// The stub allocates an array of that length and fills it.
			if (buffer == null)
				_data.writeInt(-1);
			else
				_data.writeInt(buffer.length);

			mRemote.transact(FileSystemStub.TRANSACTION_readBlock, _data, _reply, 0);
			_reply.readException();
			result = (0 != _reply.readInt());
			// The reply holds an array of the requested length, which readByteArray copies into
			// the caller's buffer. With a null buffer the reply array is never read.
			if (buffer != null)
				_reply.readByteArray(buffer);
			return result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean isBlockAllocated(long lcn) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			boolean result = false;
			_data.writeInterfaceToken(DESCRIPTOR);
			// The block number goes as a long, which is also how the stub reads it back.
			_data.writeLong(lcn);
			mRemote.transact(FileSystemStub.TRANSACTION_isBlockAllocated, _data, _reply, 0);
			_reply.readException();
			result = (0 != _reply.readInt());
			return result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public long getBlocksCount() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			long _result;
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(FileSystemStub.TRANSACTION_getBlocksCount, _data, _reply, 0);
			_reply.readException();
			// The count is read as a long to match the stub's writeLong. Reading it as an int
			// would misalign the reply.
			_result = _reply.readLong();
			return _result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public int getBlockSize() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			int _result;
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(FileSystemStub.TRANSACTION_getBlockSize, _data, _reply, 0);
			_reply.readException();
			_result = _reply.readInt();
			return _result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public StorageVolume getVolume() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			StorageVolume _result;
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(FileSystemStub.TRANSACTION_getVolume, _data, _reply, 0);
			_reply.readException();
			// A leading int tells whether a volume follows. 0 means null; otherwise a
			// StorageVolume is rebuilt from the rest of the reply.
			if ((0 != _reply.readInt())) {
				_result = StorageVolume.CREATOR.createFromParcel(_reply);
			}
			else {
				_result = null;
			}
			return _result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean canPossiblyWrite(String dest) {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				boolean result = false;
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(dest);
				mRemote.transact(FileSystemStub.TRANSACTION_canPossiblyWrite, _data, _reply, 0);
				_reply.readException();
				// The answer comes from the service, so the path is checked there and not in this
				// process.
				result = (0 != _reply.readInt());
				return result;
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public boolean saveFile(FileObject file, String dest, SaveCallback onProgress) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			boolean result = false;
			_data.writeInterfaceToken(DESCRIPTOR);
			// The same presence flag the stub expects: 1 followed by the FileObject's fields, or 0
			// alone for null.
			if ((file != null)) {
				_data.writeInt(1);
				file.writeToParcel(_data, 0);
			}
			else {
				_data.writeInt(0);
			}
			_data.writeString(dest);
			// The progress callback goes as a binder, so the service can call back into this
			// process while the save runs.
			_data.writeStrongBinder((((onProgress != null)) ? (onProgress.asBinder()) : (null)));
			mRemote.transact(FileSystemStub.TRANSACTION_saveFile, _data, _reply, 0);
			_reply.readException();
			result = (0 != _reply.readInt());
			return result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public void mount(String fsFile, String fsPath, int fsType, int flags, int flags2) {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				_data.writeInterfaceToken(DESCRIPTOR);
				// The two strings come first and then the three ints, in the order the stub's
				// mount case reads them.
				_data.writeString(fsFile);
				_data.writeString(fsPath);
				_data.writeInt(fsType);
				_data.writeInt(flags);
				_data.writeInt(flags2);
				mRemote.transact(FileSystemStub.TRANSACTION_mount, _data, _reply, 0);
				_reply.readException();
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public String getMountPoint() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			String _result;
			_data.writeInterfaceToken(DESCRIPTOR);
			mRemote.transact(FileSystemStub.TRANSACTION_getMountPoint, _data, _reply, 0);
			_reply.readException();
			// This may be null, since the stub writes whatever getMountPoint returned.
			_result = _reply.readString();
			return _result;
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public ParcelFileDescriptor openFileDescriptor(String src) {
		try {
			Parcel _data = Parcel.obtain();
			Parcel _reply = Parcel.obtain();
			try {
				ParcelFileDescriptor _result;
				_data.writeInterfaceToken(DESCRIPTOR);
				_data.writeString(src);
				mRemote.transact(FileSystemStub.TRANSACTION_openFileDescriptor, _data, _reply, 0);
				_reply.readException();
				// Uses the same 1/0 presence flag as getVolume. A 0 yields a null descriptor
				// instead of a parse of absent data.
				if ((0 != _reply.readInt())) {
					_result = ParcelFileDescriptor.CREATOR.createFromParcel(_reply);
				}
				else {
					_result = null;
				}
				return _result;
			}
			finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		catch (RemoteException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public void close() throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken(DESCRIPTOR);
			// No result is read; only a remote exception can come back from this call.
			mRemote.transact(FileSystemStub.TRANSACTION_close, _data, _reply, 0);
			_reply.readException();
		}
		finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	// Rethrows a checked exception from methods that do not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original exception is thrown as it is,
		// without a RuntimeException wrapper. The declared return type lets a caller write throw
		// sneakyThrow(e), so the compiler sees that the branch ends.
		throw (T) thrown;
	}
}
