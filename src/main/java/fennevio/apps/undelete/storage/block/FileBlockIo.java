/*
 * Reads from a RandomAccessFile whose length is fixed at construction; close() closes that file.
 */
package fennevio.apps.undelete.storage.block;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileBlockIo extends AbstractBlockIo {

    private final RandomAccessFile file;

    public FileBlockIo(RandomAccessFile file) throws IOException {
        this.file = file;
        this.length = this.file.length();
    }

    public int readAt(long position, byte[] buffer, int offset, int length) {
        try {
            // Seeks to the absolute offset each time, so the file's own pointer carries no state
            // between calls and only the base class's position matters.
            this.file.seek(position);
            int bytesRead = this.file.read(buffer, offset, length);
            this.maxReadPosition = Math.max(((long) bytesRead) + position, this.maxReadPosition);
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public int read() {
        try {
            this.file.seek(this.position);
            int value = this.file.read();
            // Position advances only when a byte came back, so at end of file read() keeps
            // returning -1 without moving.
            if (value != -1) {
                this.position++;
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() throws IOException {
        this.file.close();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
