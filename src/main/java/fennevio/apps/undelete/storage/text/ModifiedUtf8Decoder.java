package fennevio.apps.undelete.storage.text;

import java.io.UTFDataFormatException;

/**
 * Decodes the modified UTF-8 of DataInput.readUTF: one to three bytes per char, with NUL written
 * as the two bytes C0 80.
 */
public final class ModifiedUtf8Decoder {
    private ModifiedUtf8Decoder() {}

    /**
     * Decodes utfSize bytes of in, starting at offset, using out as scratch space.
     */
    public static String decode(byte[] in, char[] out, int offset, int utfSize) throws UTFDataFormatException {
        int count = 0, s = 0;
        while (count < utfSize) {
            int a = in[offset + count++] & 0xff;
            if (a < 0x80) {
                out[s++] = (char) a;
            } else if ((a & 0xe0) == 0xc0 && count < utfSize && (in[offset + count] & 0xc0) == 0x80) {
                out[s++] = (char) (((a & 0x1f) << 6) | (in[offset + count++] & 0x3f));
            } else if ((a & 0xf0) == 0xe0 && count + 1 < utfSize && (in[offset + count] & 0xc0) == 0x80
                    && (in[offset + count + 1] & 0xc0) == 0x80) {
                out[s++] = (char) (((a & 0x0f) << 12) | ((in[offset + count] & 0x3f) << 6) | (in[offset + count + 1] & 0x3f));
                count += 2;
            } else {
                throw new UTFDataFormatException("bad byte at " + (count - 1));
            }
        }
        return new String(out, 0, s);
    }
}
