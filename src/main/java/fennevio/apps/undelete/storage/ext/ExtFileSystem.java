/*
 * Gives Java access to an ext volume through a native handle: open obtains the handle from a path,
 * and the other methods pass that handle, with their arguments, to native calls, either directly
 * or through the load methods. Native status integers from the loaders become ResultCode values,
 * and isMounted and isReadOnly answer from whether those loads succeed. The superblock is loaded
 * before the metadata. readBlock is synchronized, so reads through one instance run one at a time.
 */
package fennevio.apps.undelete.storage.ext;

import fennevio.apps.undelete.storage.StorageHandle;
import fennevio.apps.undelete.storage.base.BlockVisitor;
import fennevio.apps.undelete.storage.base.FileSystemOps;
import fennevio.apps.undelete.storage.base.NodeListener;
import fennevio.apps.undelete.storage.base.ProgressListener;
import fennevio.apps.undelete.storage.base.ResultCode;

public class ExtFileSystem extends StorageHandle implements FileSystemOps
{
	public ExtFileSystem( long hndl )
	{
		super( hndl );
	}

	public static ExtFileSystem open( final String path )
	{
		long ret = nativeOpen( path );
		// A native result of 0 means the path could not be opened, so callers must handle a null
		// return.
		return (ret != 0) ? new ExtFileSystem( ret ) : null;
	}

	@Override
	public void unmount( )
	{
		nativeClose( handle );
	}

	@Override
	public long scanInodes( int inodesPerBlock, long offset, BlockVisitor visitor )
	{
		return nativeEnumBlocks( handle, inodesPerBlock, visitor );
	}

	@Override
	public long getTotalBytes( )
	{
		return nativeGetBlockSize( handle );
	}

	@Override
	public long getFreeBytes( )
	{
		return nativeGetBlocksCount( handle );
	}

	@Override
	public int checkBlock( long offset )
	{
		return nativeGetBlockAllocation( handle, offset );
	}

	public ResultCode loadSuperBlock( )
	{
		int ret = nativeLoadSuperBlock( handle );
		return ResultCode.fromCode( ret );
	}

	public ResultCode loadMetaData( )
	{
		return ResultCode.fromCode( nativeLoadMetaData( handle ) );
	}

	public ResultCode readJournal( )
	{
		return ResultCode.fromCode( nativeReadJournal( handle ) );
	}

	@Override
	public boolean startScan( NodeListener listener, ProgressListener progress )
	{
		return nativeScanJournalForDeletedFiles( handle, listener, progress );
	}

	@Override
	public boolean isMounted( )
	{
		// The && short-circuits, so metadata is loaded only after the superblock returned Success;
		// a failing code from either load gives false.
		return loadSuperBlock( ) == ResultCode.Success && loadMetaData( ) == ResultCode.Success;
	}

	@Override
	public boolean isReadOnly( )
	{
		return readJournal( ) == ResultCode.Success;
	}

	@Override
	public int mount( String source, String target, int flags, int cow, int fscrypt )
	{
		return nativeMount( handle, source, target, flags, cow, fscrypt );
	}

	@Override
	public synchronized boolean readBlock( long offset, byte[] data )
	{
		// Here a native return of 0 means the block was read into data; any other value is
		// reported as false.
		return nativeReadBlock( handle, offset, data ) == 0;
	}

	private static native long nativeOpen( String path );

	private native long nativeReadBlock( long handle, long offs, byte[] buffer );

	private native long nativeClose( long handle );

	private native long nativeEnumBlocks( long handle, int inodesPerBlock, BlockVisitor visitor );

	private native long nativeGetBlockSize( long handle );

	private native long nativeGetBlocksCount( long handle );

	private native int  nativeGetBlockAllocation( long handle, long offset );

	private native int nativeMount( long handle, String source, String target, int flags, int cow, int fscrypt );

	private native int  nativeLoadSuperBlock( long handle );

	private native int  nativeLoadMetaData( long handle );

	private native int  nativeReadJournal( long handle );

	private native boolean nativeScanJournalForDeletedFiles( long handle, NodeListener listener, ProgressListener progress );
}
