/*
 * Finishes a Drive folder lookup from the listing of the parent folder. It reuses the first entry
 * whose title equals folderName. When no entry matches, or the match is explicitly trashed, it
 * asks the sync manager to create that folder instead. Results go to the DriveRestoreCallbacks:
 * the chosen folder through onFileSelected, the start through onStart, and error codes through
 * onProgress. Folder creation reports back through a DriveUploadListener that wraps this object.
 */
package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;

import java.util.Iterator;
import java.util.List;

import tiny.lib.sync.DriveSyncManager;
import tiny.lib.sync.FileListListener;

public final class DriveFileLookupListener implements FileListListener {

    final DriveSyncManager syncService;
    final String folderName;
    final DriveRestoreCallbacks callback;
    final String parentId;

    @Override
    public void onFilesListed(List<? extends File> files) {
        // A null listing leaves file null, which leads to creating the folder.
        File file = null;

        // Take the first listed file whose title matches the folder name.
        if (files != null)
            for (Iterator localIterator = files.iterator(); localIterator.hasNext(); ) {
                File localfile = (File) localIterator.next();

                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) folderName, (Object) localfile.getTitle())) {
                    file = localfile;
                    break;
                }
            }
        // An explicitly trashed match is treated like no match, so a new folder is created.
        if ((file == null) || (file.getExplicitlyTrashed())) {
            try {
                syncService.createFolder(folderName, parentId, new DriveUploadListener(this));
            } catch (Exception ex) {
                callback.getOnProgress().invoke(DriveSyncManager.ERROR_CODE_UPLOAD_FAILURE);
            }


        } else {
            callback.getOnFileSelected().invoke(file);
        }
    }

    @Override
    public void onStart() {
        callback.getOnStart().invoke();
    }

    @Override
    public void onError(int errorCode) {
        callback.getOnProgress().invoke(errorCode);
    }

    /**
     * $outer is the sync manager used for both listing and creating; parentId may be null, since
     * the helpers pass it on unchecked.
     */
    DriveFileLookupListener(DriveSyncManager $outer, String folderName, DriveRestoreCallbacks callback, String parentId) {
        super();
        this.syncService = $outer;
        this.folderName = folderName;
        this.callback = callback;
        this.parentId = parentId;
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DriveFileLookupListener.class);
}
