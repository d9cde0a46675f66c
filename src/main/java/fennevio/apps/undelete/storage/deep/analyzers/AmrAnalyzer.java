package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.io.IOException;

import tiny.lib.misc.annotation.keep.KeepClass;

@ProvidesTypes({
    FileType.AMR
})
/**
 * The Class AmrAnalyzer.
 */
@KeepClass
public class AmrAnalyzer extends BaseAnalyzer {

    /**
     * Instantiates a new amr analyzer.
     * 
     * @param context the context
     */
    public AmrAnalyzer(Context context) {
        super(context);
    }

    /** The amr magic. */
    private static byte[] amrMagic = new byte[] {
        0x23, 0x21, 0x41, 0x4D, 0x52, 0x0A
    };

    /*
     * (non-Javadoc)
     * 
     * @see
     * fennevio.apps.undelete.storage.deep.analyzers.FileAnalyzer#matchesSignature(fennevio.apps.undelete.storage.FileObject
     * , byte[], int)
     */
    @Override
    public boolean matchesSignature(FileObject fo, byte[] data, int offset) {
        // On a match the candidate is capped at 10 MB (10,485,760 bytes) before details are
        // parsed.
        if (matchesAt(amrMagic, data, offset)) {
            fo.setType(FileType.AMR);
            fo.setMaxSize(10 * 1024 * 1024);
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fennevio.apps.undelete.storage.deep.analyzers.BaseAnalyzer#parseDetails(fennevio.apps.undelete.storage.FileObject,
     * byte[], int)
     */
    @Override
    public boolean parseDetails(FileObject fo, byte[] data, int offset) throws IOException {
        AbstractBlockIo buf = fo.createReader(fo.getSource());
        // The frame walk starts right after the 6-byte header that matchesSignature checked.
        long pos = 6;
        boolean stop = false;
        while (!stop && pos < fo.getMaxSize()) {
            buf.seekTo(pos);
            int size = buf.read();
            // Bits 3 to 6 of each frame header byte are the frame type, and types 0 to 7 choose
            // how far to advance to the next frame. For example, 0x3C (type 7) gives 0x70 and
            // advances 32 bytes. Other types and the end of data stop the walk, as does reaching
            // the max size.
            switch ((size << 1) & 0xF0) {
                case 0x00:
                    pos += 13;
                    break;
                case 0x10:
                    pos += 14;
                    break;
                case 0x20:
                    pos += 16;
                    break;
                case 0x30:
                    pos += 18;
                    break;
                case 0x40:
                    pos += 20;
                    break;
                case 0x50:
                    pos += 21;
                    break;
                case 0x60:
                    pos += 27;
                    break;
                case 0x70:
                    pos += 32;
                    break;
                default:
                    stop = true;
            }
        }

        // A pos above 10 means at least one frame was stepped over. The end of the last frame
        // walked becomes the file size.
        if (pos > 10) {
            fo.setSize(pos);
            return true;
        }
        return false;
    }
}
