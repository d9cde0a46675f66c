/*
 * Read-only random-access stream over a byte source of known length, tracked as a current position
 * plus that length. Subclasses supply readAt for absolute reads and the single-byte read().
 * Everything else here, the InputStream and DataInput reads, line reading, mark and reset, is
 * built on those two and moves position. Multi-byte numbers are decoded big-endian, and every
 * DataOutput and write method throws NoSuchMethodError.
 */
package fennevio.apps.undelete.storage.block;

import fennevio.apps.undelete.storage.text.ByteReader;
import fennevio.apps.undelete.storage.text.ModifiedUtf8Decoder;

import java.io.Closeable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UTFDataFormatException;
import java.nio.ByteOrder;

public abstract class AbstractBlockIo extends InputStream implements Closeable, DataInput, DataOutput {
	private static final String TAG = "IBlockIo";
	protected long position;
	protected long length;
	/**
	 * Holds the bytes of one readShort, readInt or readLong until ByteReader decodes them.
	 */
	private final byte[] scratch = new byte[8];
	protected int maxRepeats = 200;
	protected long lastPosition;
	protected int lastLength;
	protected int repeatCount;
	protected int markLimit;
	protected long markPosition;
	/**
	 * Highest end offset any readAt has reached; subclasses update it, and it only grows.
	 */
	protected long maxReadPosition;

	/**
	 * Moves through seekTo, so a target below zero or beyond length throws instead of skipping
	 * fewer bytes; on success the result is always count, and a negative count moves backward.
	 */
	public int skipBytes(int count) {
		seekTo(this.position + count);
		return count;
	}

	public int advance(long amount) {
		seekTo(this.position + amount);
		return (int) amount;
	}

	public long getPosition() {
		return this.position;
	}

	public long getCurrentOffset() {
		return this.position;
	}

	/**
	 * Reads one byte at a time and ends the line at '\n', '\r\n' or a lone '\r', none of which is
	 * kept. With limit 3 and input "abcdef" it returns "abc" and leaves the position after 'd',
	 * because the byte that crosses the limit is already consumed. Returns null only when the
	 * input ends before any character was added.
	 */
	public String readLimitedLine(int limit, boolean sanitize) {
		StringBuilder builder = new StringBuilder(80);
		boolean r = false;
		int lastCr = 0;
		long crPos = 0;
		while (true) {
			int readCount;
			try {
				readCount = read();
			} catch (IOException e) {
				throw sneakyThrow(e);
			}
			++lastCr;
			if ((limit != -1) && (lastCr > limit)) {
				return builder.toString();
			}

			switch (readCount) {
			case -1:
				if (builder.length() != 0) {
					return builder.toString();
				}
				return null;
			case '\n':
				return builder.toString();
			case '\r':
				// A second '\r' also marks a lone '\r'; seeking back to crPos leaves that second
				// '\r' to start the next line.
				if (r != false) {
					seekTo(crPos);
					return builder.toString();
				}
				r = true;
				// Records the offset after the '\r'; if '\n' follows, the pair is consumed
				// together as one terminator.
				crPos = getCurrentOffset();
				break;
			default:
				// A lone '\r' ends the line; step back so the next character is read again.
				if (r != false) {
					seekTo(crPos);
					return builder.toString();
				}
				if (sanitize) {
					builder.append(sanitizeChar((char) readCount));
				} else {
					builder.append((char) readCount);
				}
				break;
			}
		}
	}

	private char sanitizeChar(char c) {
		// Maps C0 controls, DEL and the range 0x80 to 0x9F to '.', since read() yields bytes 0 to
		// 255 cast straight to char.
		if ((((c >= 0x0000) && (c <= 0x001F))) || ((c == 0x007F)) || ((c >= 0x0080) && (c <= 0x009F))) {
			return ((char) '.');
		}
		return c;
	}

	public String readLine() {
		return readLimitedLine(-1, false);
	}

	public void seekTo(long offset) {
		try {
			// Valid targets are 0 through length inclusive; seeking exactly to length is allowed
			// and leaves the stream at its end.
			if ((offset > this.length) || (offset < 0)) {
				throw new IOException("Can't seek to " + offset + " length: " + this.length);
			}
			this.position = offset;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public long getMaxReadPosition() {
		return this.maxReadPosition;
	}

	public void mark(int readLimit) {
		this.markPosition = this.position;
		this.markLimit = readLimit;
	}

	public boolean markSupported() {
		return true;
	}

	public synchronized void reset() throws IOException {
		// Only forward movement beyond markLimit fails; returning from a position before the mark
		// passes whenever markLimit is not negative.
		if ((this.markLimit < this.position - this.markPosition)) {
			throw new IOException("Invalid reset to " + this.markPosition + " from " + this.position + " with limit " + this.markLimit);
		}
		seekTo(this.markPosition);
	}

	public int read(byte[] buffer) {
		// readAt leaves position untouched, so this method advances it by the count returned; -1
		// parks position at length so later reads also see the end.
		int result = readAt(this.position, buffer, 0, buffer.length);
		if (result == -1) {
			this.position = this.length;
			result = -1;
		} else {
			this.position += result;
		}
		return result;
	}

	public abstract int readAt(long at, byte[] buffer, int offset, int count);

	public int read(byte[] buffer, int byteOffset, int byteCount) {
		int result = readAt(this.position, buffer, byteOffset, byteCount);
		if (result == -1) {
			this.position = this.length;
			result = -1;
		} else {
			this.position += result;
		}
		return result;
	}

	public boolean readBoolean() throws EOFException {
		int ch;
		try {
			ch = read();
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		if (ch < 0) {
			throw new EOFException();
		}
		return ch != 0;
	}

	public byte readByte() throws EOFException {
		int ch;
		try {
			ch = read();
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		if (ch < 0) {
			throw new EOFException();
		}
		return ((byte) ch);
	}

	public char readChar() {
		return (char) readShort();
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public void readFully(byte[] buffer) {
		readFully(buffer, 0, buffer.length);
	}

	public void readFully(byte[] dst, int offset, int byteCount) {
		int done = 0;
		while (done < byteCount) {
			int n = read(dst, offset + done, byteCount - done);
			// Zero counts as end of input too, so a subclass that returns 0 makes readFully throw
			// EOFException instead of looping forever.
			if (n <= 0) {
				throw sneakyThrow(new EOFException());
			}
			done += n;
		}
	}

	public int readInt() {
		readFully(this.scratch, 0, 4);
		// Example: the bytes 00 00 01 02 give 258.
		return ByteReader.getInt(this.scratch, 0, ByteOrder.BIG_ENDIAN);
	}

	public long readLong() {
		readFully(this.scratch, 0, 8);
		return ByteReader.getLong(this.scratch, 0, ByteOrder.BIG_ENDIAN);
	}

	public short readShort() {
		readFully(this.scratch, 0, 2);
		return ByteReader.getShort(this.scratch, 0, ByteOrder.BIG_ENDIAN);
	}

	public int readUnsignedByte() throws EOFException {
		int ch;
		try {
			ch = read();
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		if (ch < 0) {
			throw new EOFException();
		}
		return ch;
	}

	public int readUnsignedShort() {
		// Masks off the sign, so the bytes FF FE give 65534 instead of -2.
		return (readShort() & 0xFFFF);
	}

	public String readUTF() throws EOFException, UTFDataFormatException {
		int utfSize = readUnsignedShort();
		if (utfSize == 0) {
			return ("");
		}
		byte[] buffer = new byte[utfSize];
		// A single read call must deliver all the bytes; a short read fails with EOFException even
		// if more data follows.
		if (read(buffer, 0, buffer.length) != buffer.length) {
			throw new EOFException();
		}
		// A char array of utfSize is enough because every character takes at least one encoded
		// byte.
		return ModifiedUtf8Decoder.decode(buffer, new char[utfSize], 0, utfSize);
	}

	public long getLength() {
		return this.length;
	}

	public long getCursor() {
		return this.position;
	}

	public void seek(long index) {
		seekTo(index);
	}

	public void write(byte[] buffer) {
		throw new NoSuchMethodError("write");
	}

	public void write(byte[] buffer, int offset, int count) {
		throw new NoSuchMethodError("write");
	}

	public void write(int oneByte) {
		throw new NoSuchMethodError("write");
	}

	public void writeBoolean(boolean value) {
		throw new NoSuchMethodError("writeBoolean");
	}

	public void writeByte(int value) {
		throw new NoSuchMethodError("writeByte");
	}

	public void writeBytes(String value) {
		throw new NoSuchMethodError("writeBytes");
	}

	public void writeChar(int value) {
		throw new NoSuchMethodError("writeChar");
	}

	public void writeChars(String value) {
		throw new NoSuchMethodError("writeChars");
	}

	public void writeDouble(double value) {
		throw new NoSuchMethodError("writeDouble");
	}

	public void writeFloat(float value) {
		throw new NoSuchMethodError("writeFloat");
	}

	public void writeInt(int value) {
		throw new NoSuchMethodError("writeInt");
	}

	public void writeLong(long value) {
		throw new NoSuchMethodError("writeLong");
	}

	public void writeShort(int value) {
		throw new NoSuchMethodError("writeShort");
	}

	public void writeUTF(String value) {
		throw new NoSuchMethodError("writeUTF");
	}

	public void setLength(long newLength) {
		// Only moves the bound that seekTo checks; a position already past the new length is left
		// as it is.
		this.length = newLength;
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
