package d.a.a.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility methods for stream operations.
 */
public class StreamUtils {
    /**
     * Size of buffer used to copy streams.
     */
    public static final int IO_COPY_BUFFER_SIZE = 4096;

    /**
     * Read all bytes from an input stream and return as byte array.
     * 
     * @param in
     *            Input stream to read.
     * @return Bytes from stream.
     * @throws IOException
     *             If read fails.
     */
    public static byte[] readToByteArray(InputStream in) throws IOException {
        // Same as readToByteArrayWithSizeHint with no hint, except that an OutOfMemoryError is not
        // caught and reaches the caller.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        out.flush();
        return out.toByteArray();
    }

    /**
     * Read all bytes from an input stream and return as byte array. If hint is
     * greater than 0, it is used as the initial size of the buffer. If an out
     * of memory error occurs, null is returned.
     * 
     * @param in
     *            Input stream to read.
     * @param hint
     *            Number of bytes expected in the stream.
     * @return Bytes from stream or null if an out of memory error occurs.
     * @throws IOException
     *             If read fails.
     */
    public static byte[] readToByteArrayWithSizeHint(InputStream in, int hint) throws IOException {
        try {
            // A hint of 0 or below falls back to the default initial capacity. A correct hint
            // saves regrowing the buffer.
            ByteArrayOutputStream out = hint > 0 ? new ByteArrayOutputStream(hint) : new ByteArrayOutputStream();
            copy(in, out);
            out.flush();
            return out.toByteArray();
        } catch (OutOfMemoryError outOfMemoryException) {
            // Only OutOfMemoryError maps to null. An IOException still reaches the caller.
            return null;
        }
    }

    // Adds a to b; a negative b is kept as it is and an overflow yields -1.
    protected static int safeAdd(int a, int b) {
        // A negative running total is returned unchanged, so once an overflow has produced -1
        // every later call keeps -1. Example: safeAdd(4096, Integer.MAX_VALUE - 100) gives -1, and
        // safeAdd(4096, -1) then stays -1.
        return (b < 0) ? b : ((b > (Integer.MAX_VALUE - a)) ? -1 : (a + b));
    }

    /**
     * Copy stream data from input to output. The input and output streams will
     * not be closed.
     * <p>
     * Closed streams may cause this operation to fail.
     * 
     * @param in
     *            Input stream to copy from.
     * @param out
     *            Output stream to write to.
     * @return Number of bytes copied to output stream. If the number of bytes
     *         exceeds the maximum integer value, -1 is returned.
     * @throws IOException
     *             If stream-data copy fails.
     */
    public static int copy(InputStream in, OutputStream out) throws IOException {
        int n = 0;
        int count;
        byte[] buf = new byte[IO_COPY_BUFFER_SIZE];
        // The loop stops only at -1 (end of stream). A read of 0 bytes writes nothing and
        // continues.
        while ((count = in.read(buf)) >= 0) {
            out.write(buf, 0, count);
            n = safeAdd(count, n);
        }
        out.flush();
        return n;
    }

}
