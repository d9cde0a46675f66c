/*
 * Decodes an image file for BitmapUtils.decodeFileAsync in two passes, each over a separately
 * opened descriptor. The first pass reads only the bounds and records the width, height and
 * dimensions on the file's attributes when dimensions are absent. The second pass decodes at the
 * sample size computed for the requested size. Exceptions from opening or closing a stream reach
 * the caller through the Future, where BitmapUtils marks the file as bad.
 */
package fennevio.apps.undelete.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.MetadataTag;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

final class FileDecodeTask implements Callable {
    final FileObject file;
    final int reqWidth;
    final int reqHeight;

    FileDecodeTask(FileObject file, int reqWidth, int reqHeight) {
        this.file = file;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override public Object call() throws IOException {
        return decodeFile();
    }

    public Bitmap decodeFile() throws IOException {
        Bitmap result = null;
        FileInputStream is = null;

        try {
            final Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            is = new ParcelFileDescriptor.AutoCloseInputStream(file.openDescriptor());

            BitmapFactory.decodeStream(is, null, options);
            // The bounds pass consumes the stream, so it is closed here and a fresh descriptor is
            // opened for the real decode.
            is.close();

            // Non-positive dimensions mean the bounds pass could not read the image, so null is
            // returned without opening the file a second time.
            if (options.outWidth > 0 && options.outHeight > 0) {
                // Record the image size on the file object if not known yet.
                if (file.getAttributes().get(MetadataTag.DIMENSIONS) == null) {
                    file.getAttributes().put(MetadataTag.WIDTH,
                            R.string.meta_width, options.outWidth);
                    file.getAttributes().put(MetadataTag.HEIGHT,
                            R.string.meta_height, options.outHeight);
                    // The string puts width before height, as in "1920x1080".
                    file.getAttributes().put(MetadataTag.DIMENSIONS, R.string.meta_dimensions,
                            String.format(Locale.getDefault(), "%sx%s",
                                    options.outWidth, options.outHeight));
                }

                BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);

                options.inJustDecodeBounds = false;
                options.inInputShareable = true;
                options.inPurgeable = true;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    options.inMutable = false;
                }

                is = new ParcelFileDescriptor.AutoCloseInputStream(file.openDescriptor());

                result = BitmapFactory.decodeStream(is, new Rect(), options);
            }
        } finally {
            // Closes the most recently opened stream, including when decoding throws.
            if (is != null) {
                is.close();
            }
        }
        return result;
    }
}
