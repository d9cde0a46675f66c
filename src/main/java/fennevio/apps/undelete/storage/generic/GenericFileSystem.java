/*
 * Wraps a volume behind a native handle, using native code only for opening, reading blocks, the
 * two size queries, mount, and close or unmount. The inode scan and the block allocation check
 * answer 0, and startScan, isMounted and isReadOnly answer true, all without native calls. Static
 * helpers test whether a path is a block device and unmount a path without needing an instance.
 */
package fennevio.apps.undelete.storage.generic;

import fennevio.apps.undelete.storage.StorageHandle;
import fennevio.apps.undelete.storage.base.BlockVisitor;
import fennevio.apps.undelete.storage.base.FileSystemOps;
import fennevio.apps.undelete.storage.base.NodeListener;
import fennevio.apps.undelete.storage.base.ProgressListener;

public class GenericFileSystem extends StorageHandle implements FileSystemOps
{
	public GenericFileSystem( long hndl )
	{
		super( hndl );
	}

	public static GenericFileSystem open( final String path )
	{
		long ret = nativeOpen( path );
		// A zero handle from native open is treated as failure and returns null.
		return (ret != 0) ? new GenericFileSystem( ret ) : null;
	}

	public static boolean isBlockDevice( final String path )
	{
		return nativeIsBlockDevice( path );
	}

	@Override
	public long scanInodes( int bytesPerBlock, long offset, BlockVisitor visitor )
	{
		return 0;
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
		return 0;
	}

	@Override
	public synchronized boolean readBlock( long offset, byte[] data )
	{
		// Any positive native return counts as a successful read; zero and negative values give
		// false.
		return nativeReadBlock( handle, offset, data ) > 0;
	}

	@Override
	public boolean startScan( NodeListener listener, ProgressListener progress )
	{
		return true;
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
	public void unmount( )
	{
		nativeClose( handle );
	}

	/**
	 * Static overload of unmount: it acts on a path and returns the native status, while the
	 * instance method closes this object's handle.
	 */
	public static int unmount( final String path )
	{
		return nativeUnMount( path );
	}

	private static native long nativeOpen( final String path );

	private native long nativeReadBlock( long handle, long offs, byte[] buffer );

	private native long nativeClose( long handle );

	private native long nativeGetBlockSize( long handle );

	private native long nativeGetBlocksCount( long handle );

	private native int nativeMount( long handle, String source, String target, int flags, int cow, int fscrypt );

	private static native int nativeUnMount( String source );

	private static native boolean nativeIsBlockDevice( String path );
}
