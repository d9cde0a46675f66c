package d.a.a.d.filter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link InputStream} wrapper that calls methods when read operations occur.
 * 
 * @see FilterInputStream
 */
public abstract class ObservableInputStream extends FilterInputStream {

    /**
     * @see FilterInputStream#FilterInputStream(InputStream)
     */
    public ObservableInputStream(InputStream in) {
        super(in);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#read()
     */
    @Override
    public int read() throws IOException {
        try {
            // The request is reported before the underlying read, so it is reported even if that
            // read then fails.
            onBytesRequested(1);
            int result = in.read();
            // Maps the single-byte result to a count. A byte value becomes 1 and end of stream
            // stays -1, matching the onBytesRead contract.
            onBytesRead(result == -1 ? -1 : 1);
            return result;
        } catch (IOException ioEx) {
            onReadError(ioEx);
            // Reached only when an overriding onReadError does not throw. The failure then looks
            // like end of stream.
            return -1;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#read(byte[])
     */
    @Override
    public int read(byte[] buffer) throws IOException {
        try {
            // A null buffer is reported as a request for 0 bytes.
            onBytesRequested(buffer != null ? buffer.length : 0);
            int result = in.read(buffer);
            // The raw result is passed on, so listeners may see 0 or -1 as well as positive
            // counts.
            onBytesRead(result);
            return result;
        } catch (IOException ioEx) {
            onReadError(ioEx);
            return -1;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        try {
            onBytesRequested(byteCount);
            int result = in.read(buffer, byteOffset, byteCount);
            onBytesRead(result);
            return result;
        } catch (IOException ioEx) {
            onReadError(ioEx);
            return -1;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#skip(long)
     */
    @Override
    public long skip(long n) throws IOException {
        try {
            // Skipped bytes are not reported through onBytesRead, so read counts exclude them.
            return in.skip(n);
        } catch (IOException ioEx) {
            onReadError(ioEx);
            return 0L;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#available()
     */
    @Override
    public int available() throws IOException {
        try {
            // FilterInputStream.available() delegates to the wrapped stream.
            return super.available();
        } catch (IOException ioEx) {
            onReadError(ioEx);
            // Reported as 0 bytes available when onReadError does not throw.
            return 0;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#close()
     */
    @Override
    public void close() throws IOException {
        try {
            in.close();
        } catch (IOException ioEx) {
            // If onReadError swallows the error, close() returns normally even though the wrapped
            // stream may not have closed.
            onReadError(ioEx);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#mark(int)
     */
    @Override
    public synchronized void mark(int readLimit) {
        // mark cannot throw, so it is passed through without notification.
        in.mark(readLimit);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#reset()
     */
    @Override
    public synchronized void reset() throws IOException {
        try {
            in.reset();
        } catch (IOException ioEx) {
            // A failed reset that is swallowed leaves the stream position unchanged, without
            // telling the caller.
            onReadError(ioEx);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FilterInputStream#markSupported()
     */
    @Override
    public boolean markSupported() {
        return in.markSupported();
    }

    /**
     * Notifies when a request for byte data is received.
     * 
     * @param count
     *            Number of bytes requested.
     */
    protected void onBytesRequested(int count) {
        // Override if needed.
    }

    /**
     * Notifies when byte data is read.
     * 
     * @param count
     *            Number of bytes read, or -1 at the end of the stream.
     */
    protected void onBytesRead(int count) {
        // Override if needed.
    }

    /**
     * Notifies when a read error occurs.
     * 
     * @param ioException
     *            The {@link IOException} which occurred.
     * @throws IOException
     *             The passed exception by default. If an overriding method
     *             does not throw, the failed operation returns its fallback
     *             value instead.
     */
    protected void onReadError(IOException ioException) throws IOException {
        // Override if needed. Default behavior is to throw the IOException.
        throw ioException;
    }

}
