package fennevio.apps.undelete.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;
import android.os.Build;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Formatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import tiny.lib.log.AdLogger;

/**
 * Miscellaneous utility methods.
 */
public class BitmapUtils {
    /**
     * decodeFile and decodeBytes share this pool of 20 threads, but each caller still blocks for
     * up to 20 seconds.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(20);
    /**
     * Files whose decode threw or timed out. Nothing in this class removes entries, so a file
     * stays skipped once added.
     */
    private static HashSet<FileObject> badFiles = new HashSet<FileObject>();

    /**
     * Formats a size into a human-readable form.  The value is divided by
     * 1024 while it exceeds 900, up to five times.  Values below 1 are shown
     * to two decimal points; values below 100 are shown to two decimal points,
     * or with {@code small} to one (below 10) or none; larger values show as
     * integers.
     *
     * @param context A {@link Context} instance used to look up the unit
     * suffix.
     * @param formatter If {@code null} this method will create its own {@link
     * Formatter} instance.
     * @param size The size to format.
     * @param small Whether to use fewer decimal points.
     * @return Returns the size as a formatted string, or an empty string if
     * {@code context} is {@code null}.
     */
    public static String formatFileSize(Context context, Formatter formatter,
            long size, boolean small) {
        // A formatter passed in keeps its earlier output, and the returned string includes that
        // output.
        if (formatter == null) {
            formatter = new Formatter(Locale.getDefault());
        }

        if (context == null) {
            return "";
        }

        // Units change at 900, not 1024. For example, 950 bytes becomes 0.93 with the KiB suffix,
        // and 1,500,000 bytes becomes 1464.8 and then 1.43 with the MiB suffix.
        float result = size;
        int suffix = R.string.bytes_abbrev;

        if (result > 900) {
            suffix = R.string.kib_abbrev;
            result /= 1024;
        }

        if (result > 900) {
            suffix = R.string.mib_abbrev;
            result /= 1024;
        }

        if (result > 900) {
            suffix = R.string.gib_abbrev;
            result /= 1024;
        }

        if (result > 900) {
            suffix = R.string.tib_abbrev;
            result /= 1024;
        }

        // After the fifth step there is no further division, so larger values keep the PiB suffix
        // with a number above 900.
        if (result > 900) {
            suffix = R.string.pib_abbrev;
            result /= 1024;
        }

        // Digits and the decimal separator follow the formatter's locale.
        if (result < 1) {
            formatter.format("%.2f ", result);
        } else if (result < 10) {
            if (small) {
                formatter.format("%.1f ", result);
            } else {
                formatter.format("%.2f ", result);
            }

        } else if (result < 100) {
            if (small) {
                formatter.format("%.0f ", result);
            } else {
                formatter.format("%.2f ", result);
            }

        } else {
            formatter.format("%.0f ", result);
        }

        // If appending the suffix fails, the number is returned without it.
        try {
            formatter.out().append(context.getString(suffix));
        } catch (IOException ignored) {
        }

        return formatter.toString();
    }

    /**
     * Calculates a sample size to make the output small enough to store in
     * memory.
     *
     * @param options {@link Options} instance previously populated with output
     * width and height of the file.
     * @param reqWidth Maximum desired width of output, in pixels.
     * @param reqHeight Maximum desired height of output, in pixels.
     */
    public static void calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        // Sizes that already fit leave inSampleSize untouched. For example, 4000x3000 with a
        // 1000x1000 request takes the ratio of the shorter side, 3000/1000, giving 3, so the
        // longer side may still exceed the request. A ratio below 0.5 rounds to 0, which
        // BitmapFactory treats as 1.
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            if (options.outWidth > options.outHeight) {
                options.inSampleSize = Math.round((float) options.outHeight / (float) reqHeight);
            } else {
                options.inSampleSize = Math.round((float) options.outWidth / (float) reqWidth);
            }
        }
    }

    /**
     * Decodes an image on a background thread, using a shared thread pool.
     *
     * @param file The file object to decode.
     * @param reqWidth Desired maximum output width.
     * @param reqHeight Desired maximum output height.
     * @return The output Bitmap, or null if decoding failed or the file is
     * known to be bad.
     */
    public static Bitmap decodeFile(final FileObject file, int reqWidth, int reqHeight) {
        return decodeFileAsync(executor, file, reqWidth, reqHeight);
    }

    /**
     * Byte-array counterpart of decodeFile. The file is never read; it only keys the bad-file set.
     */
    public static Bitmap decodeBytes(byte[] data, final FileObject file, int reqWidth, int reqHeight) {
        return decodeBytesAsync(executor, data, file, reqWidth, reqHeight);
    }

    /**
     * Decodes a bitmap from a byte array on the given executor, waiting at
     * most 20 seconds.
     *
     * @param executor The {@link ExecutorService} to use.
     * @param data The byte buffer to decode.
     * @param file A {@link FileObject} instance that is remembered as bad if
     * decoding fails, so later requests for it are dropped.
     * @param reqWidth Desired maximum output width.
     * @param reqHeight Desired maximum output height.
     * @return The output Bitmap, or null if decoding failed.
     */
    public static Bitmap decodeBytesAsync(ExecutorService executor, byte[] data,
            FileObject file, int reqWidth, int reqHeight) {
        Bitmap result = null;

        // A file that failed before is skipped without decoding, so the result stays null.
        if (badFiles.contains(file)) {
            AdLogger.logDebug("Utils", "decodeAndResample(): Dropping bad file object.");
        } else {
            final ByteDecodeTask task = new ByteDecodeTask(data, reqWidth, reqHeight);

            try {
                final Future<Bitmap> future = executor.submit(task);
                // Any exception, including the 20-second timeout or a failure thrown by the task,
                // marks the file bad. A plain null result does not.
                result = future.get(20, TimeUnit.SECONDS);
            } catch (Throwable ex) {
                AdLogger.logTaggedError("Utils", "decodeAndResample()", ex, new Object[0]);
                badFiles.add(file);
            }
        }

        return result;
    }

    /**
     * Reads an input stream to obtain the bounds of the underlying image.
     *
     * @param stream The stream to read.
     * @param reqWidth Desired maximum output width.
     * @param reqHeight Desired maximum output height.
     * @return The {@link Options} instance used for the decode operation,
     * holding the dimensions of the underlying image and the computed sample
     * size.
     */
    public static Options readBounds(InputStream stream, int reqWidth, int reqHeight) {
        Options op = new Options();
        // Only the size is read, not the pixels, but the stream is consumed, so decoding again
        // needs a fresh or reset stream.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(stream, null, op);
        calculateInSampleSize(op, reqWidth, reqHeight);
        return op;
    }

    /**
     * Decodes a bitmap from an input stream.
     *
     * @param stream The stream to read.
     * @param op {@link Options} instance previously populated with output
     * width and height of the file.
     * @return The decoded bitmap, or {@code null} if decoding failed.
     */
    public static Bitmap decodeStream(InputStream stream,
            Options op) {
        // Clearing the bounds-only flag lets Options from readBounds be passed straight in for the
        // full decode.
        op.inJustDecodeBounds = false;
        op.inInputShareable = true;
        op.inPurgeable = true;

        // inMutable exists only from Honeycomb on, so older platforms skip setting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            op.inMutable = false;
        }
        // The Rect receives the image padding and is then discarded.
        return BitmapFactory.decodeStream(stream, new Rect(), op);
    }

    /**
     * Decodes an image on the given executor, waiting at most 20 seconds.
     *
     * @param executor The {@link ExecutorService} to use.
     * @param file The file object to decode.
     * @param reqWidth Desired maximum output width.
     * @param reqHeight Desired maximum output height.
     * @return The output Bitmap, or null if decoding failed or the file is
     * known to be bad.
     */
    public static Bitmap decodeFileAsync(ExecutorService executor, final FileObject file,
            int reqWidth, int reqHeight) {
        Bitmap result = null;

        if (badFiles.contains(file)) {
            AdLogger.logDebug("Utils", "decodeAndResample(): Dropping bad file object.");
        } else {
            final FileDecodeTask task = new FileDecodeTask(file, reqWidth, reqHeight);

            try {
                final Future<Bitmap> future = executor.submit(task);
                // Any exception, including the 20-second timeout or an IOException from the task,
                // marks the file bad. A plain null result does not.
                result = future.get(20, TimeUnit.SECONDS);
            } catch (Throwable ex) {
                AdLogger.logTaggedError("Utils", "decodeAndResample()", ex, new Object[0]);
                badFiles.add(file);
            }
        }

        return result;
    }
}
