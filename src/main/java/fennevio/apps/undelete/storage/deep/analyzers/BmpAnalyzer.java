/*
 * Recognizes BMP images by their two leading letters, takes the declared size from the header,
 * then hands the candidate to the shared image check, which decodes the data to confirm it.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.text.ByteReader;

import java.nio.ByteOrder;

import tiny.lib.misc.annotation.keep.KeepClass;

@ProvidesTypes({
    FileType.BMP
})
@KeepClass
public class BmpAnalyzer extends ImageAnalyzer {
    
    public BmpAnalyzer(Context context) {
        super(context);
    }

    private static byte[] bmpMagic = new byte[] { 'B', 'M' };

    @Override
    public boolean matchesSignature(FileObject fo, byte[] data, int offset) {
        if (matchesAt(bmpMagic, data, offset)) {
            fo.setType(FileType.BMP);
            fo.setMaxSize(10 * 1024 * 1024);
            return true;
        }
        return false;
    }

    @Override
    public boolean parseDetails(FileObject fo, byte[] data, int offset) {
        // Bytes 2 to 5 hold the file size, little-endian, and are read relative to offset.
        int size = ByteReader.getInt(data, offset + 2, ByteOrder.LITTLE_ENDIAN);
        // A declared size of zero or less, or one at or above the 10 MB cap set on detection,
        // rejects the candidate; for example the bytes 36 00 0C 00 read as 786,486.
        if (size > 0 && size < fo.getMaxSize()) {
            fo.setSize(size);
            // On success checkData replaces this size with how far the bitmap decoder read, and it
            // raises the cap to 30 MB.
            return super.checkData(fo, data, offset);
        }
        return false;
    }
}
