/*
 * Recognises PNG, MNG and JNG files by their 8-byte signatures. It validates and measures only
 * through pngj's header parsing. checkData accepts a file only when the IHDR width and height are
 * both positive. It reads through the image to push the reader forward, takes the farthest read
 * position as the size, and records the dimensions. It then rewinds the reader so the inherited
 * readExifDates can look for dates.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.PngReader;

import android.content.Context;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.util.Locale;

import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes({FileType.PNG, FileType.MNG, FileType.JNG})
@Keep
public class PngAnalyzer extends ImageAnalyzer {

    // 89 50 4E 47 0D 0A 1A 0A
    private static byte[] PNG_SIGNATURE = new byte[] { 
            (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A 
    };

    // 8A 4D 4E 47 0D 0A 1A 0A
    private static byte[] MNG_SIGNATURE = new byte[] { 
            (byte) 0x8A, 0x4D, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A 
    };

    // 8B 4A 4E 47 0D 0A 1A 0A
    private static byte[] JNG_SIGNATURE = new byte[] { 
            (byte) 0x8B, 0x4A, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A 
    };
    
    public PngAnalyzer(Context context) { 
        super(context); 
    }

    
    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        boolean result = false;

        // The three signatures are tested in turn, and each match sets the same 10 MiB ceiling,
        // 10,485,760 bytes.
        if (matches(PNG_SIGNATURE, aBuffer, aBufferCount)) {
            result = true;
            aFile.setType(FileType.PNG);
            aFile.setModifiedTime(10 * 1024 * 1024);
        }
        else if (matches(MNG_SIGNATURE, aBuffer, aBufferCount)) {
            result = true;
            aFile.setType(FileType.MNG);
            aFile.setModifiedTime(10 * 1024 * 1024);
        }
        else if (matches(JNG_SIGNATURE, aBuffer, aBufferCount)) {
            result = true;
            aFile.setType(FileType.JNG);
            aFile.setModifiedTime(10 * 1024 * 1024);
        }

        return result;
    }


    @Override
    public boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        boolean result = false;
        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());
        // pngj reads the signature and the image header while it is being constructed, which fills
        // imgInfo.
        final PngReader png = new PngReader((reader));

        final ImageInfo png_header = png.imgInfo;
        // Only headers with positive cols and rows are accepted.
        if (png_header != null && png_header.cols > 0 && png_header.rows > 0) {
            // TODO: need to track down position more accurately
            result = true;

            // Reading past all the rows moves the shared reader through the image data, so
            // getMaxReadPosition below reflects how much of the file was consumed.
            png.readSkippingAllRows(); // Skip , be nice
            png.end();
            png.readSkippingAllRows();
            aFile.setSize(reader.getMaxReadPosition());

            // Fill in dimensions
            aFile.getMetadata().add(MetadataTag.WIDTH, R.string.sk_width, png.imgInfo.cols);
            aFile.getMetadata().add(MetadataTag.HEIGHT, R.string.sk_height, png.imgInfo.rows);
            // Gives text such as "640x480".
            aFile.getMetadata().add(MetadataTag.DIMENSIONS, R.string.sk_dims, String.format(Locale.getDefault(), "%sx%s", png.imgInfo.cols, png.imgInfo.rows));
            // Rewinds so that readExifDates receives the reader at the start of the candidate.
            reader.seekTo(0);

            // If there are any dates, use them
            readExifDates(aFile, reader);
        }

        return result;
    }


}
