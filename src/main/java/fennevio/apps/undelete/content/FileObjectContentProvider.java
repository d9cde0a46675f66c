/*
 * Serves recovered files to other apps through a read-only content provider. Each request resolves
 * its uri to a FileObject through the shared FileObjectUris instance. query answers with one row
 * of name and size, getType answers with the file's mime type, and openFile answers with a
 * descriptor that the file opens itself. Writes are refused.
 */
package fennevio.apps.undelete.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExApplication;

public final class FileObjectContentProvider
        extends ContentProvider {
    public static final kotlin.reflect.KClass logger = Reflection.getOrCreateKotlinClass(FileObjectContentProvider.class);

    /**
     * One resolver shared by every provider method; it maps uris to found files and opens their
     * descriptors.
     */
    public static final FileObjectUris uris = FileObjectUris.create();

    @Deprecated
    public static final FileObjectUris legacyUris = uris;

    /**
     * Uses the same scheme and authority that FileObjectUris.getUri writes into each file uri.
     */
    public static final Uri baseUri = Uri.parse("content://fennevio.apps.undelete.fs.content/");
    public static final String TAG = "FileObjectContentProvider";

    @Override
    public boolean onCreate() {
        boolean created;
        Context context = getContext();
        // If getContext returns null, the Kotlin helper throws here instead of passing null on to
        // ExApplication.init.
        if (context == null) {
            Intrinsics.throwNpe();
        }
        ExApplication.init(context);
        created = true;
        Throwable error = null;
        // This is logged only when AdLogger.enabled is set; the error argument is always null.
        if (AdLogger.enabled) {
            String msg = "created";
            AsyncKt.logError(this, msg, error);
        }
        return created;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        String[] defaultColumns = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

        // A null projection falls back to the two default openable columns.
        String[] columns = projection != null ? projection : defaultColumns;
        // The cursor always holds exactly one row, even when the uri matches no file.
        MatrixCursor cursor = new MatrixCursor(columns, 1);
        MatrixCursor.RowBuilder row = cursor.newRow();

        Throwable error = null;
        if (AdLogger.enabled) {
            String msg = "query: uri = " + uri + ", projection = " + projection + ", selection = " + selection;
            AsyncKt.logError(this, msg, error);
        }
        FileObject file = uris.findFile(uri);
        {
            // Fill the single row for every column of the cursor
            String[] requested = columns;
            int index = 0;
            int count = requested.length;
            while (index < count) {
                // Values are added in projection order so each one lines up with its column, and
                // unknown columns get null. For .../3/restored_file_4096.jpg the name is
                // restored_file_4096.jpg, and the size is the file's size, or 0 when no file was
                // found.
                switch (requested[index]) {
                    case OpenableColumns.DISPLAY_NAME:
                        row.add(uri.getLastPathSegment());
                        break;
                    case OpenableColumns.SIZE:
                        row.add(Long.valueOf(file != null ? file.getSize() : 0L));
                        break;
                    default:
                        row.add(null);
                        break;
                }
                index += 1;
            }
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        FileObject file = uris.findFile(uri);
        if (file != null) {
            String type = file.getMimeType();
            // FileObject.getMimeType has its own fallback type, so the empty string comes back
            // when the uri matches no file.
            if (type != null) {
                return type;
            }
        }
        return "";
    }

    /**
     * The mode is only logged. When the uri matches no file the result is null; otherwise
     * FileObjectUris.openDescriptor supplies the descriptor.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        ParcelFileDescriptor fileDescriptor = null;
        Throwable error = null;
        if (AdLogger.enabled) {
            String msg = "open file request: " + uri + ". mode: " + mode;
            AsyncKt.logError(this, msg, error);
        }
        FileObject file = uris.findFile(uri);
        if (file != null) {
            fileDescriptor = uris.openDescriptor(file);
        }
        return fileDescriptor;
    }

    /**
     * insert, delete and update all throw, which keeps the provider read-only.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
