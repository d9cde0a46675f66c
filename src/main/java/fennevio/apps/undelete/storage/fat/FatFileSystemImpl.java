/*
 * Initializes FAT scanning with no checks: onInitialize always returns true, and the scan listener
 * receives no error at this stage.
 */
package fennevio.apps.undelete.storage.fat;

import android.content.Context;

import fennevio.apps.undelete.storage.ScanListener;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.base.FileSystemImplBase;
import fennevio.apps.undelete.storage.base.FileSystemOps;

public class FatFileSystemImpl extends FileSystemImplBase
{
	public FatFileSystemImpl( Context context, FileSystemOps fs, StorageVolume volume )
	{
		super( context, fs, volume );
	}

	@Override
	protected boolean onInitialize( ScanListener listener )
	{
		return true;
	}
}
