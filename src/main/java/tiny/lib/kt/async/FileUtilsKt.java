/*
 * File and reference helpers: isWritable judges writability from the nearest existing file or
 * ancestor, and weak wraps a non-null value in a WeakReference.
 */
package tiny.lib.kt.async;

import java.io.File;
import java.lang.ref.WeakReference;

public final class FileUtilsKt {
    // Walks up to the nearest existing ancestor and reports whether it is writable.
    public static final boolean isWritable(File $receiver) {
        boolean isWritable = false;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        File file = $receiver;
        while (file != null) {
            if (file.exists()) {
                return file.canWrite();
            }
            file = file.getParentFile();
        }
        // Reached when neither the file nor any ancestor exists, as for a relative path a/b with
        // no directory a, so the result is false.
        return isWritable;
    }

    public static final <T> WeakReference<T> weak(T $receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return new WeakReference<>($receiver);
    }
}
