package fennevio.apps.undelete.storage.text;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads fixed-size numbers from a byte array at an offset, in the given byte order.
 */
public final class ByteReader {
    private ByteReader() {}

    public static int getInt(byte[] data, int offset, ByteOrder order) {
        return ByteBuffer.wrap(data, offset, 4).order(order).getInt();
    }

    public static long getLong(byte[] data, int offset, ByteOrder order) {
        return ByteBuffer.wrap(data, offset, 8).order(order).getLong();
    }

    public static short getShort(byte[] data, int offset, ByteOrder order) {
        return ByteBuffer.wrap(data, offset, 2).order(order).getShort();
    }
}
