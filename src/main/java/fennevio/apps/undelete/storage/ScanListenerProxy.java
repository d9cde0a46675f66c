/*
 * Client side of ScanListener: each method writes the interface token and its arguments into a
 * Parcel and sends it to the remote ScanListenerStub as a one-way transaction. The write order in
 * each method must match the reads in ScanListenerStub.onTransact, and the transaction codes come
 * from that class. No method waits for or reads a reply, so failures inside the remote callback
 * never come back here.
 */
package fennevio.apps.undelete.storage;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ScanListenerProxy implements ScanListener
{

	private IBinder remote;

	ScanListenerProxy(IBinder remote)
	{
		this.remote = remote;
	}

	public IBinder asBinder()
	{
		return remote;
	}

	public void onError(int code, String message) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("fennevio.apps.undelete.storage.IScanListener");
			data.writeInt(code);
			data.writeString(message);
			// FLAG_ONEWAY sends without a reply Parcel, hence null, and returns without waiting
			// for the receiver to run onError.
			remote.transact(ScanListenerStub.TRANSACTION_onError, data, null, IBinder.FLAG_ONEWAY);
		} finally
		{
			data.recycle();
		}
	}

	public void onProgress(int progress, String message) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("fennevio.apps.undelete.storage.IScanListener");
			data.writeInt(progress);
			data.writeString(message);
			remote.transact(ScanListenerStub.TRANSACTION_onProgress, data, null, IBinder.FLAG_ONEWAY);
		} finally
		{
			data.recycle();
		}
	}

	public void onFileFound(FileObject fileObject) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("fennevio.apps.undelete.storage.IScanListener");
			// A leading 1 or 0 marks whether a FileObject follows; the stub reads this flag before
			// it calls FileObject.CREATOR.
			if (fileObject != null)
			{
				data.writeInt(1);
				fileObject.writeToParcel(data, 0);
			} else
			{
				data.writeInt(0);
			}
			remote.transact(ScanListenerStub.TRANSACTION_onFileFound, data, null, IBinder.FLAG_ONEWAY);
		} finally
		{
			data.recycle();
		}
	}

	public void onBeginLongFileFound(FileObject fileObject, int index, long[] blocks, int count)
	{
		try
		{
			Parcel data = Parcel.obtain();
			try
			{
				data.writeInterfaceToken("fennevio.apps.undelete.storage.IScanListener");
				if (fileObject != null)
				{
					data.writeInt(1);
					fileObject.writeToParcel(data, 0);
				} else
				{
					data.writeInt(0);
				}
				data.writeInt(index);
				// writeLongArray stores the length before the elements, which the stub's
				// createLongArray reads back into a new array.
				data.writeLongArray(blocks);
				data.writeInt(count);
				remote.transact(ScanListenerStub.TRANSACTION_onBeginLongFileFound, data, null, IBinder.FLAG_ONEWAY);
			} finally
			{
				data.recycle();
			}
		} catch (Throwable thrown)
		{
			// The interface method declares no checked exception, so a RemoteException from
			// transact is rethrown here unchanged but undeclared.
			throw sneakyThrow(thrown);
		}
	}

	public void onContinueLongFileFound(FileObject fileObject, int index, long[] blocks, int count) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		try
		{
			data.writeInterfaceToken("fennevio.apps.undelete.storage.IScanListener");
			if (fileObject != null)
			{
				data.writeInt(1);
				fileObject.writeToParcel(data, 0);
			} else
			{
				data.writeInt(0);
			}
			data.writeInt(index);
			data.writeLongArray(blocks);
			data.writeInt(count);
			remote.transact(ScanListenerStub.TRANSACTION_onContinueLongFileFound, data, null, IBinder.FLAG_ONEWAY);
		} finally
		{
			data.recycle();
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
