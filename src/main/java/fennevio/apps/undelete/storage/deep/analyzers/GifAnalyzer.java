/*
 * Recognizes GIF images by their three leading ASCII letters. It confirms them by parsing the
 * header with GifHeaderReader from a reader over the source, then records the image dimensions as
 * metadata.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.util.Locale;

import tiny.lib.misc.annotation.keep.KeepClass;

@ProvidesTypes({
    FileType.GIF

})
@KeepClass
public class GifAnalyzer extends BaseAnalyzer {
    
    public GifAnalyzer(Context context) {
        super(context);
    }

    private static byte[] gifMagic = new byte[] {
            'G',
            'I',
            'F'
    };

    @Override
    public boolean matchesSignature(FileObject fo, byte[] data, int offset) {
        if (matchesAt(gifMagic, data, offset)) {
            fo.setType(FileType.GIF);
            fo.setMaxSize(50 * 1024 * 1024);
            return true;

        }
        return false;
    }

    @Override
    public boolean parseDetails(FileObject fo, byte[] data, int offset) {
        AbstractBlockIo buf = fo.createReader(fo.getSource());
        GifHeaderReader ghd = new GifHeaderReader();
        int result = ghd.readHeader(buf);
        // any non-zero status means the header could not be read
        if (result != 0) {
            return false;
        }
        // Width and height are stored as separate tags and also as one dimensions string, such as
        // "640x480" for a 640 by 480 image.
        fo.getMetadata().put(MetadataTag.WIDTH, R.string.image_width, ghd.getWidth());
        fo.getMetadata().put(MetadataTag.HEIGHT, R.string.image_height, ghd.getHeight());
        fo.getMetadata().put(MetadataTag.DIMENSIONS, R.string.image_dimensions, String.format(Locale.getDefault(), "%sx%s", ghd.getWidth(), ghd.getHeight()));
        // The size is the reader's cursor once readHeader returns, so it covers only the bytes
        // that reader consumed.
        fo.setSize(buf.getCursor());
        return true;
    }
}
