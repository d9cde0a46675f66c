/*
 * Initializes scanning for the generic file system by requiring the ops object to report mounted,
 * and otherwise reports error code 1 with the read-failure message. The fast scan is overridden
 * with an empty body, so a fast scan request returns at once without calling the listener.
 */
package fennevio.apps.undelete.storage.generic;

import android.content.Context;
import android.os.RemoteException;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.ScanListener;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.base.FileSystemImplBase;
import fennevio.apps.undelete.storage.base.FileSystemOps;

public class GenericFileSystemImpl extends FileSystemImplBase
{
	public GenericFileSystemImpl( Context context, FileSystemOps fs, StorageVolume volume )
	{
		super( context, fs, volume );
	}

	@Override
	protected boolean onInitialize( ScanListener listener ) throws RemoteException
	{
		if( fs.isMounted( ) )
			return true;

		listener.onError( 1, getContext( ).getString( R.string.message_fs_failed_read ) );
		return false;
	}

	@Override
	public void performFastScan( ScanListener listener )
	{
		/* do nothing */
	}
}
