/*
 * Wraps a FAT volume behind a native handle opened from a path, and the remaining operations
 * forward that handle to native calls. Unlike the ext wrapper, the mounted and read-only checks
 * answer true without native work, and the block enumeration passes both the per-block size and
 * the starting offset through.
 */
package fennevio.apps.undelete.storage.fat;

import fennevio.apps.undelete.storage.StorageHandle;
import fennevio.apps.undelete.storage.base.BlockVisitor;
import fennevio.apps.undelete.storage.base.FileSystemOps;
import fennevio.apps.undelete.storage.base.NodeListener;
import fennevio.apps.undelete.storage.base.ProgressListener;

public class FatFileSystem extends StorageHandle implements FileSystemOps
{
	public FatFileSystem( long hndl )
	{
		super( hndl );
	}

	public static FatFileSystem open( final String path )
	{
		long ret = nativeOpen( path );
		// Zero from the native open means failure and yields null instead of an instance.
		return (ret != 0) ? new FatFileSystem( ret ) : null;
	}

	@Override
	public void unmount( )
	{
		nativeClose( handle);
	}

	@Override
	public long scanInodes( int bytesPerBlock, long offset, BlockVisitor visitor )
	{
		return nativeEnumBlocks( handle, bytesPerBlock, offset,  visitor );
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

	@Override
	public boolean startScan( NodeListener listener, ProgressListener progress )
	{
		return nativeScanJournalForDeletedFiles( handle, listener );
	}

	@Override
	public boolean isMounted( )
	{
		return true;
	}

	@Override
	public boolean isReadOnly( )
	{
		return true;
	}

	@Override
	public int mount( String source, String target, int flags, int cow, int fscrypt )
	{
		return nativeMount( handle, source, target, flags, cow, fscrypt );
	}

	@Override
	public synchronized boolean readBlock( long offset, byte[] data )
	{
		// Success here is any non-zero native return, the opposite convention from the ext
		// wrapper, so callers must not assume the two share native result codes.
		return nativeReadBlock( handle, offset, data ) != 0;
	}

	private static native long nativeOpen( String path );
	private native long nativeReadBlock( long handle, long offs, byte[] buffer );
	/**
	 * Declared static, so close needs no instance; unmount still passes this instance's handle to
	 * it.
	 */
	private static native long nativeClose( long handle );
	private native long nativeEnumBlocks( long handle, int inodesPerBlock, long offset, BlockVisitor visitor );
	private native long nativeGetBlockSize( long handle );
	private native long nativeGetBlocksCount( long handle );
	private native int  nativeGetBlockAllocation( long handle, long offset );
	private native int nativeMount( long handle, String source, String target, int flags, int cow, int fscrypt );
	private native boolean nativeScanJournalForDeletedFiles( long handle, NodeListener listener );
}
