/*
 * Converts between found files and content uris. getUri writes the file's volume index and
 * generated name as two path segments. findFile reads the segment before the last back as an index
 * into the recovery manager's found-files list. When the index is out of range or getFile throws,
 * findFile logs a warning and returns null.
 */
package fennevio.apps.undelete.content;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.util.RecoveryManager;

import java.util.List;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;

public final class FileObjectUris {

    public static final kotlin.reflect.KClass logger = Reflection.getOrCreateKotlinClass(FileObjectUris.class);

    private FileObjectUris() {
    }

    public final Uri getUri(FileObject file) {

        Intrinsics.checkParameterIsNotNull(file, "file");

        Uri uri = Uri.parse("content://fennevio.apps.undelete.fs.content/" + file.getVolumeIndex() + "/" + file.generateName());
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"content://fah…/${file.generateName()}\")");
        return uri;
    }

    public final FileObject findFile(Uri uri) {

        Intrinsics.checkParameterIsNotNull(uri, "uri");
        List<String> segments = uri.getPathSegments();

        // At least two segments are needed, and the last one is never checked. A non-numeric index
        // segment makes Integer.parseInt throw NumberFormatException, which happens before the try
        // and so is not caught.
        if (segments != null && segments.size() > 1) {
            int neededIndex = Integer.parseInt(segments.get(segments.size() - 2));
            Throwable error = null;
            if (AdLogger.enabled) {
                String msg = "Trying to get file with index " + neededIndex;
                AsyncKt.logError(this, msg, error);
            }
            // An index past the list's end skips the lookup. An exception from getFile is
            // swallowed; both cases reach the warning below and return null.
            if (RecoveryManager.holder.getManager().getFoundFiles().size() > neededIndex) {
                try {
                    FileObject file = RecoveryManager.holder.getManager().getFile(neededIndex);
                    error = null;
                    if (AdLogger.enabled) {
                        String msg = "Found file " + (file != null ? file.generateName() : null) + " for uri " + uri;
                        AsyncKt.logError(this, msg, error);
                    }
                    return file;
                } catch (Exception e) {
                    // treated as not found below
                }
            }
        }
        AsyncKt.logWarning(this, "File not found for uri '" + uri + "'!", null, 2);
        return null;
    }

    public final ParcelFileDescriptor openDescriptor(FileObject file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        // A null descriptor from the file makes the Kotlin check throw IllegalStateException
        // instead of returning null.
        ParcelFileDescriptor descriptor = file.openDescriptor();
        Intrinsics.checkExpressionValueIsNotNull(descriptor, "file.openFd()");
        return descriptor;
    }

    public static final FileObjectUris create() {
        return new FileObjectUris();
    }
}
