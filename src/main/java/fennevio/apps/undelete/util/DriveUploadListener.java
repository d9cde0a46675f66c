/*
 * Relays the result of a Drive folder creation to the callbacks of the DriveFileLookupListener
 * that started it. A created folder goes to onFileSelected and a null result to onProgress with
 * the upload-failure code. The start goes to onStart and errors go to onProgress with the
 * library's code. This way a lookup that creates its folder reports through the same callbacks as
 * one that finds it.
 */
package fennevio.apps.undelete.util;

import com.google.api.services.drive.model.File;

import tiny.lib.sync.DriveSyncManager;
import tiny.lib.sync.FolderCreateListener;

public final class DriveUploadListener implements FolderCreateListener {
    final DriveFileLookupListener parent;

    @Override
    public void onCreated(String fileName, File file) {
        if (file != null) {
            ((DriveRestoreCallbacks) parent.callback).getOnFileSelected().invoke(file);
        } else {
            ((DriveRestoreCallbacks) parent.callback).getOnProgress().invoke(DriveSyncManager.ERROR_CODE_UPLOAD_FAILURE);
        }
    }

    @Override
    public void onStart(String fileName) {
        ((DriveRestoreCallbacks)parent.callback).getOnStart().invoke();
    }

    @Override
    public void onError(String name, int errorCode) {
        ((DriveRestoreCallbacks)parent.callback).getOnProgress().invoke(errorCode);
    }

    DriveUploadListener(DriveFileLookupListener $outer) {
        super();
        this.parent = $outer;
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DriveUploadListener.class);
}
