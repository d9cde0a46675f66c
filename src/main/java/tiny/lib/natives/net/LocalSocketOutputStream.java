/*
 * Adapts a socket implementation's native writes to OutputStream: each write locks the shared
 * write monitor, fails with IOException when the descriptor is null, and hands the bytes to a
 * native call. Closing the stream closes the whole socket.
 */
package tiny.lib.natives.net;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream for LocalSocket.
 */
class LocalSocketOutputStream extends OutputStream {
	
    final ExLocalSocketImpl socketImpl;

    LocalSocketOutputStream(ExLocalSocketImpl socketImpl) {
        this.socketImpl = socketImpl;
    }

    @Override
    public void close() { 
    	socketImpl.close(); 
    }

	@Override
	public void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
		synchronized (socketImpl.writeMonitor) {
			// Read once into a local so the null check and the native call use the same
			// descriptor.
			FileDescriptor myFd = socketImpl.fd;
			if (myFd == null) {
				throw new IOException("socket closed");
			}
			if (off < 0 || len < 0 || (off + len) > b.length) {
		        throw new ArrayIndexOutOfBoundsException();
		    }
			socketImpl.writeba_native(b, off, len, myFd);
		}    
    }

    @Override
    public void write(int oneByte) throws IOException {
        synchronized (socketImpl.writeMonitor) {
			FileDescriptor myFd = socketImpl.fd;
			if (myFd == null) {
				throw new IOException("socket closed");
			}
            socketImpl.write_native(oneByte, myFd);
        }
    }
}
