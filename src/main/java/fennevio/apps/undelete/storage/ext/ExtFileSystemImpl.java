/*
 * Initializes ext scanning by asking the file system ops whether it is mounted; otherwise it
 * reports error code 1 with the localized read-failure message to the scan listener and returns
 * false.
 */
package fennevio.apps.undelete.storage.ext;

import android.content.Context;
import android.os.RemoteException;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.ScanListener;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.base.FileSystemImplBase;
import fennevio.apps.undelete.storage.base.FileSystemOps;

public class ExtFileSystemImpl extends FileSystemImplBase
{
	public ExtFileSystemImpl( Context context, FileSystemOps fs, StorageVolume volume )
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
}
