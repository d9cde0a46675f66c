/*
 * Recognizes MKV data by the EBML header ID at offset and sizes it from the Segment element that
 * follows the header. readDetails skips the header using its variable-length size and checks the
 * next four bytes against the Segment ID. It then reads the Segment size with readVint, and the
 * file ends at the cursor after that size field plus the size itself.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.io.EOFException;

import tiny.lib.misc.annotation.keep.KeepClass;

@ProvidesTypes({
    FileType.MKV
})
@KeepClass
public class MkvAnalyzer extends FileAnalyzer {

    public MkvAnalyzer(Context context) {
        super(context);
    }
    
    /** The ebml header id. */
    private static final byte[] ebmlHeaderId = new byte[] {
        0x1a, 0x45, (byte) 0xdf, (byte) 0xa3
    };

    /** The segment id. */
    private static final byte[] segmentId = new byte[] {
        0x18, 0x53, (byte) 0x80, 0x67
    };

    @Override
    public boolean matchesSignature(FileObject fo, byte[] data, int offset) {
        if (matchesAt(ebmlHeaderId, data, offset)) {
            fo.setType(FileType.MKV);
            fo.setMaxSize(4l * 1024 * 1024 * 1024); // 4GB
            return true;
        }
        return false;
    }

    @Override
    public boolean readDetails(FileObject fo, byte[] data, int offset) throws EOFException {
        AbstractBlockIo buf = fo.createReader(fo.getSource());
        
        buf.seekTo(offset+ebmlHeaderId.length);
        long ebmlHeaderSize = readVint(buf);

        // Skips the header body. The cursor already sits just past the size field, so this lands
        // on the ID of the next element.
        buf.seekTo(buf.getCursor()+ebmlHeaderSize);

        byte[] id = new byte[4];
        long s = buf.read(id);
        if (s >= segmentId.length) {
            if (matchesAt(segmentId, id, 0)) {
                long pos = buf.getCursor();
                long sz = readVint(buf);
                // A size whose data bits are all ones means the size is unknown: that value is 127
                // for a 1-byte field and 16,383 for a 2-byte field. Such streams get no size and
                // are rejected.
                long unknownSize = (1L << (int) (7 * (buf.getCursor() - pos))) - 1;
                if (sz != unknownSize) {
                    fo.setSize((buf.getCursor() + sz));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Read vint.
     *
     * @param is the is
     * @return the long
     * @throws java.io.EOFException the eOF exception
     */
    public static long readVint(AbstractBlockIo is) throws EOFException {
        // UTF-8-style variable-length integer
        long result = 0;
        long bitMask = 0x80;

        // The position of the first set bit in the first byte, counting from the top, gives the
        // total length. In 0x82 it is the top bit, so the length is 1; in 0x40 it is the next bit
        // down, so the length is 2. A zero first byte gives length 0, and the method returns 0.
        int firstByte = is.readByte();
        for (int i = 0; i < 8; i++) {
            if ((firstByte & bitMask) == bitMask) {
                result = i + 1;
                break;
            }
            bitMask = bitMask >>> 1;
        }

        int size = (int) result;

        if (size == 0) {
            return 0;
        }

        byte[] b = new byte[size];
        // The length-marker bits are masked off and the rest is assembled big-endian; for example
        // 0x82 yields 2, and 0x40 0x05 yields 5.
        b[0] = (byte) (firstByte & (0xff >>> size));
        if (size > 1) {
            is.read(b, 1, size - 1);
        }
        result = 0;
        for (int i = 0; i < b.length; i++) {
            // Shifting left and then unsigned-shifting right turns the signed byte into a value
            // from 0 to 255.
            long part = ((long) b[b.length - 1 - i]) << 56;
            part = part >>> 56;
            result |= part << (i * 8);
        }
        return result;
    }

}
