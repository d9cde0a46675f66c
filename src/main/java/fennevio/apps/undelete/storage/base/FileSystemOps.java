/*
 * Contract for a mountable file system: mounting and unmounting, block checks and reads, byte
 * totals, and scans that report found nodes and progress through listeners.
 */
package fennevio.apps.undelete.storage.base;

public interface FileSystemOps {

    void unmount();

    int mount(String device, String mountPoint, int flags, int blockSize, int options);

    int checkBlock(long blockNum);

    long getFreeBytes();

    long getTotalBytes();

    boolean readBlock(long blockNum, byte[] b);

    boolean startScan(NodeListener al, ProgressListener pl);

    long scanInodes(int threads, long inodeNumber, BlockVisitor visitor);

    /**
     * @return the mounted
     */
    boolean isMounted();

    /**
     * @return the readOnly
     */
    boolean isReadOnly();
}
