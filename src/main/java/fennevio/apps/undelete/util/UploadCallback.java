/*
 * Uploads the stream supplied by the owner to Drive once the folder listing arrives. It looks for
 * an existing file with the same title and either updates that file or inserts a new one under
 * folderId. The stream is handed to the result listener, which closes it. Listing start and
 * listing errors go to the owner's onStart and onProgress, and the owner must be a
 * DriveRestoreCallbacks.
 */
package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;
import tiny.lib.log.AdLogger;
import tiny.lib.sync.DriveSync;
import tiny.lib.sync.ListFilesCallback;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public final class UploadCallback implements ListFilesCallback {
    @Override
    public void onStart() {
        ((DriveRestoreCallbacks) this.owner).getOnStart().invoke();
    }

    @Override
    public void onError(int errorCode) {
        ((DriveRestoreCallbacks) this.owner).getOnProgress().invoke(errorCode);
    }

    @Override
    public void onFilesListed(List<? extends File> files) {
        // The stream is opened once per listing. From here on it is closed either by a result
        // listener or by the failure path below.
        InputStream input = (InputStream) this.owner.getStreamProvider().invoke();

        try {
            File existing = null;
            if (files != null) {
                Iterator iterator = ((Iterable) files).iterator();

                while (iterator.hasNext()) {
                    File candidate = (File) iterator.next();
                    // Only the first match counts, and areEqual also matches when both titles are
                    // null. For example, with titles [x, y] and title y the loop stops at y.
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.title, (Object) candidate.getTitle())) {
                        existing = candidate;
                        break;
                    }
                }
            }

            // Overwrite a file of the same title unless it is trashed, otherwise create a new one.
            if (existing != null) {
                Boolean trashed = existing.getExplicitlyTrashed();
                // An explicitlyTrashed value of null counts as false, so the match is updated. A
                // trashed match falls through to inserting a new file.
                if (!(trashed != null ? trashed : false)) {
                    this.syncer.updateFile(input, existing.getId(), (String) null, new UploadResultListener(this, input));
                    // Returning here skips the close below, because the listener now owns the
                    // stream.
                    return;
                }
            }

            this.syncer.insertFile(input, this.title, this.folderId, new UpdateResultListener(this, input));
            return;
        } catch (Exception e) {
            ((DriveRestoreCallbacks) this.owner).getOnProgress().invoke(DriveSync.ERROR_CODE_UPDATE_FAILURE);
        }

        try {
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
            AdLogger.logError("safeCall", e, new Object[0]);
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
    }

    UploadCallback(DriveSync syncer, DriveStreamCallbacks owner, String title, String folderId) {

        this.syncer = syncer;
        this.owner = owner;
        this.title = title;
        this.folderId = folderId;
    }

    final DriveSync syncer;
    final DriveStreamCallbacks owner;
    final String title;
    final String folderId;
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass((Class) UploadCallback.class);
}
