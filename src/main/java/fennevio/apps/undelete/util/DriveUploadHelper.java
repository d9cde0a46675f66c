package fennevio.apps.undelete.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tiny.lib.sync.DriveSyncManager;

public final class DriveUploadHelper {

    /**
     * block fills the callbacks before the listing of parentId begins. A synchronous failure is
     * reported through onProgress with ERROR_CODE_UPLOAD_FAILURE, so progress and errors share one
     * channel.
     */
    public static final void uploadFile(DriveSyncManager uploadFile, String fileName, String parentId, c.c.a.b_2<? super DriveStreamCallbacks, ? extends c.bk> block) {
        c.c.b.i.b(uploadFile, "$receiver");
        c.c.b.i.b(fileName, "fileName");
        c.c.b.i.b(block, "block");

        DriveStreamCallbacks callbacks = new DriveStreamCallbacks();
        block.a(callbacks);
        try {
            uploadFile.listFiles(parentId, new UploadCallback(uploadFile, callbacks, fileName, parentId));
        } catch (Exception ex) {
            ((DriveRestoreCallbacks) callbacks).getOnProgress().a(DriveSyncManager.ERROR_CODE_UPLOAD_FAILURE);
        }
    }

    public static final void uploadFiles(DriveSyncManager uploadFiles, List<? extends String> dirs, String parentId, DriveRestoreCallbacks callback) {
        c.c.b.i.b(uploadFiles, "$receiver");
        c.c.b.i.b(dirs, "dirs");
        c.c.b.i.b(callback, "callback");

        // The callback receives results through the SyncBlock built from dirs.
        uploadFolder(uploadFiles, c.s.a(dirs), parentId, (c.c.a.b_2) new SyncBlock(uploadFiles, dirs, callback));
    }


    // Default-argument form: when bit 2 of mask is set, parentId is replaced by null.
    public static void createFoldersFromPath(DriveSyncManager manager, String path, String parentId, c.c.a.b_2 block, int mask) {
        // For example, mask 2 or 3 drops parentId, while mask 0 or 1 keeps it.
        createFoldersFromPath(manager, path, (mask & 2) != 0 ? (String) null : parentId, block);
    }

    public static final void createFoldersFromPath(DriveSyncManager createFoldersFromPath, String path, String parentId, c.c.a.b_2<? super DriveRestoreCallbacks, ? extends c.bk> block) {
        c.c.b.i.b(createFoldersFromPath, "$receiver");
        c.c.b.i.b(path, "path");
        c.c.b.i.b(block, "block");

        final DriveRestoreCallbacks callbacks = new DriveRestoreCallbacks();
        block.a(callbacks);

        // Empty segments are dropped, so leading, trailing or doubled slashes add no empty folder
        // names. An empty path yields an empty list.
        Iterable iterable = (Iterable) c.s.a(path, new String[]{"/"}, false, 0, 6);
        Collection<Object> destination = (Collection<Object>) new ArrayList();
        for (Object element : iterable) {
            String it = (String) element;
            if (!c.c.b.i.a((Object) it, (Object) ""))
                destination.add(element);
        }

        uploadFiles(createFoldersFromPath, (List) destination, parentId, callbacks);
    }


    /**
     * Looks up folderName among the children of parentId. The lookup listener reuses a match or
     * creates the folder.
     */
    public static final void uploadFolder(DriveSyncManager uploadFolder, String folderName, String parentId, c.c.a.b_2<? super DriveRestoreCallbacks, ? extends c.bk> block) {
        c.c.b.i.b(uploadFolder, "$receiver");
        c.c.b.i.b(folderName, "folderName");
        c.c.b.i.b(block, "block");

        DriveRestoreCallbacks callback = new DriveRestoreCallbacks();
        block.a(callback);
        try {
            // A synchronous failure is reported as ERROR_CODE_UPLOAD_FAILURE through onProgress.
            uploadFolder.listFiles(parentId, new DriveFileLookupListener(uploadFolder, folderName, callback, parentId));
        } catch (Exception ex) {
            callback.getOnProgress().a(DriveSyncManager.ERROR_CODE_UPLOAD_FAILURE);
        }
    }
}
