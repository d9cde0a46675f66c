/*
 * Reads from a native file descriptor taken from a FileDescriptor, using the length the caller
 * passes in rather than querying it.
 */
package fennevio.apps.undelete.storage.block;

import java.io.FileDescriptor;

import tiny.lib.log.AdLogger;
import tiny.lib.natives.FileNativeUtils;

public class FdBlockIo extends AbstractBlockIo {
    private final int fd;
    private final byte[] singleByte = new byte[1];

    public FdBlockIo(FileDescriptor descriptor, long length) {
        this.fd = FileNativeUtils.getFd(descriptor);
        AdLogger.debug("S", "Got fd: %s", new Object[]{Integer.valueOf(this.fd)});
        this.length = length;
    }

    public int readAt(long at, byte[] buffer, int offset, int length) {
        // Whence 0 seeks from the start of the file, so each read sets the descriptor's offset
        // itself and does not depend on earlier calls.
        FileNativeUtils.lseek64(this.fd, at, 0);
        int result = FileNativeUtils.read(this.fd, buffer, offset, length);
        this.maxReadPosition = Math.max(((long) result) + at, this.maxReadPosition);
        return result;
    }

    public int read() {
        FileNativeUtils.lseek64(this.fd, this.position, 0);
        // A native result below 1, at end of file or on error, returns -1 and leaves position
        // unchanged.
        if (FileNativeUtils.read(this.fd, this.singleByte, 0, 1) < 1) {
            return -1;
        }
        this.position++;
        return this.singleByte[0] & 255;
    }

    public void close() {
        // The descriptor belongs to the FileDescriptor it was taken from; its owner closes it.
    }
}
