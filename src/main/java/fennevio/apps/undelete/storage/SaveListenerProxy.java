/*
 * Client side of a one-method binder interface: onBlockProcessed sends a position to the remote
 * SaveListenerStub and blocks until that stub's boolean answer comes back.
 */
package fennevio.apps.undelete.storage;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SaveListenerProxy implements SaveCallback
{

	private IBinder remote;

	SaveListenerProxy(IBinder remote)
	{
		this.remote = remote;
	}

	public IBinder asBinder()
	{
		return remote;
	}

	public boolean onBlockProcessed(long position) throws RemoteException
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		boolean _result;
		try
		{
			data.writeInterfaceToken("fennevio.apps.undelete.storage.ISaveListener");
			data.writeLong(position);
			remote.transact(SaveListenerStub.TRANSACTION_onProgress, data, reply, 0);
			// Rethrows on this side any exception the stub reported, before the result is read.
			reply.readException();
			// The stub writes the boolean as 1 or 0, so any non-zero value reads as true.
			_result = 0 != reply.readInt();
		} finally
		{
			reply.recycle();
			data.recycle();
		}
		return _result;
	}

}
