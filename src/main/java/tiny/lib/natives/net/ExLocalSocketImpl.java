package tiny.lib.natives.net;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * The socket state that LocalSocketOutputStream writes through. The natives are in libnutils.
 */
class ExLocalSocketImpl {
    /** Guards fd: writes and close hold it. */
    final Object writeMonitor = new Object();
    /** Null once closed. */
    FileDescriptor fd;

    /** Writes the low byte of b; throws IOException on failure. */
    native void write_native(int b, FileDescriptor fd) throws IOException;

    /** Writes len bytes of b from off; throws IOException on failure. */
    native void writeba_native(byte[] b, int off, int len, FileDescriptor fd) throws IOException;

    /** Closes the descriptor and sets fd to null, under writeMonitor. */
    native void close();
}
