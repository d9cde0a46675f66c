/*
 * Decodes an in-memory image as a background task for BitmapUtils.decodeBytesAsync. A bounds-only
 * pass reads the size, then a second pass decodes at the sample size from
 * BitmapUtils.calculateInSampleSize.
 */
package fennevio.apps.undelete.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Build;

import java.util.concurrent.Callable;

final class ByteDecodeTask implements Callable {
    final byte[] data;
    final int reqWidth;
    final int reqHeight;

    ByteDecodeTask(byte[] data, int reqWidth, int reqHeight) {
        this.data = data;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
    }

    @Override public Object call() {
        return decode();
    }

    public Bitmap decode() {
        Bitmap result = null;

        final Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // A failed bounds pass leaves non-positive dimensions, so the full decode is skipped and
        // null is returned. For example, 4000x3000 with a 1000x1000 request gets inSampleSize
        // round(3000 / 1000) = 3.
        if (options.outWidth > 0 && options.outHeight > 0) {
            BitmapUtils.calculateInSampleSize(options, reqWidth, reqHeight);

            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            options.inPurgeable = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                options.inMutable = false;
            }
            result = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        return result;
    }

}
