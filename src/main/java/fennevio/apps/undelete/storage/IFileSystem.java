package fennevio.apps.undelete.storage;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

/**
 * Methods that don't declare RemoteException still raise it at run time through FileSystemProxy,
 * unchecked.
 */
public interface IFileSystem extends IInterface, StorageContext {
	/**
	 * Fast scan of the file system
	 * @param scanListener progress listener
	 * @throws RemoteException 
	 */
	public void performFastScan(ScanListener scanListener) throws RemoteException;

	/**
	 * Deep scan of the file system
	 * @param scanListener progress listener
	 * @param options options (FileCategory)
	 * @param carvers carvers for file content search
	 * @throws RemoteException 
	 */
	public void performDeepScan(ScanListener scanListener, int options, int[] carvers) throws RemoteException;

	/**
	 * The scan control methods below declare no RemoteException. The proxy rethrows it unchecked.
	 */
	public void abortFastScan();

	public void abortDeepScan();

	public void pauseScan();

	public void resumeScan();

	public boolean isPaused();

	/**
	 * Read a single block
	 * @param lcn block number
	 * @param buffer buffer  
	 * @throws RemoteException 
	 */
	public boolean readBlock(long lcn, byte[] buffer) throws RemoteException;

	/**
	 * This and the methods below throw RemoteException when the remote side fails.
	 */
	public boolean isBlockAllocated(long lcn) throws RemoteException;

	public long getBlocksCount() throws RemoteException;

	public int getBlockSize() throws RemoteException;

	/**
	 * This may return null. A 0 flag in the reply carries that.
	 */
	public StorageVolume getVolume() throws RemoteException;

	/**
	 * Check path for suitability for destination of recovered file
	 * @param path destination path
	 * @return true - if write to path may be successful
	 */
	public boolean canPossiblyWrite(String path);

	/**
	 * Save file blocks to destination
	 * @param file file to save
	 * @param destPath destination file path
	 * @param onProgress progress callback
	 * @throws RemoteException 
	 */
	public boolean saveFile(FileObject file, String destPath, SaveCallback onProgress) throws RemoteException;

	public void mount(String fsFile, String fsPath, int fsType, int flags, int flags2);

	public String getMountPoint() throws RemoteException;

	/**
	 * This may return null. A 0 flag in the reply carries that.
	 */
	public ParcelFileDescriptor openFileDescriptor(String fsFile);

	/**
	 * Close file system
	 * @throws RemoteException 
	 */
	void close() throws RemoteException;
}
