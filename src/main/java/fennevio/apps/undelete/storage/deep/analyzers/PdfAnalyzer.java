/*
 * Recognises PDF files by their "%PDF-1" header and finds their end by looking for the last "%EOF"
 * marker. detect sets a 10 MiB ceiling in the modified-time field. checkData reads that value back
 * and scans backwards one byte at a time until it finds the marker. If no marker is found, the
 * candidate is rejected.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes(FileType.PDF)
@Keep
public class PdfAnalyzer extends BaseAnalyzer {

    // %PDF-1
    private static final byte[] PDF_HEADER = new byte[] {
            0x25, 0x50, 0x44, 0x46, 0x2D, 0x31
    };

    // %EOF
    private static final byte[] PDF_EOF_MARKER = new byte[] {
        0x25, 0x45, 0x4F, 0x46
    };

    private static final byte[] XREF_MARKER = new byte[] {
        0x0D, 0x78, 0x72, 0x65, 0x66, 0x0D, 0x0A
    };

    public PdfAnalyzer(Context context) { super(context); }

    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        if (matches(PDF_HEADER, aBuffer, aBufferCount)) {
            aFile.setType(FileType.PDF);
            // 10,485,760 bytes, which checkData reads back as the point where its search begins.
            aFile.setModifiedTime(10 * 1024 * 1024);
            return true;
        }
        return false;
    }

    @Override
    public boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());
        final byte[] buffer = new byte[PDF_EOF_MARKER.length];
        // Starting one marker length before the ceiling lets a marker that ends exactly at the
        // ceiling be found: 10,485,760 − 4 = 10,485,756.
        long pos = aFile.getModifiedTime() - PDF_EOF_MARKER.length;

        // Search backwards for the last %EOF marker
        while (pos > 0) {
            reader.seekTo(pos);
            reader.read(buffer);
            if (matches(PDF_EOF_MARKER, buffer, 0)) {
                // Two bytes are added to cover the line ending after the marker. A marker at
                // 50,000 gives a size of 50,000 + 4 + 2 = 50,006.
                aFile.setSize(pos + PDF_EOF_MARKER.length + 2);
                return true;
            }

            // The scan moves back one byte at a time, so a file with no marker can cost about ten
            // million seeks. Offset 0 itself is never tested.
            pos -= 1;
        }

        return false;
    }


}
