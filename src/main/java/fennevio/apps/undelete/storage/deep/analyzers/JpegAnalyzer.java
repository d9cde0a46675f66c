/*
 * Registers the JPG type for FileAnalyzer's annotation lookup and inherits every check unchanged
 * from ImageAnalyzer.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

/**
 * JPEG files, through ImageAnalyzer's marker check and decoding.
 */
@ProvidesTypes(FileType.JPG)
public class JpegAnalyzer extends ImageAnalyzer {

    public JpegAnalyzer(Context context) {
        // Only the context is forwarded.
        super(context);
    }
}
