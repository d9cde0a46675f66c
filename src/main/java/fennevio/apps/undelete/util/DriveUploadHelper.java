/*
 * Drive helpers that run a configuration block against a new callbacks object and then start a
 * listing of the parent folder, with a listener that carries on the work. uploadFolder finds or
 * creates one folder through DriveFileLookupListener. uploadFiles starts with the first name in a
 * list and hands the whole list and the caller's callbacks to SyncBlock as the block for that
 * step. createFoldersFromPath turns a slash-separated path into that list. If starting a listing
 * throws, the exception becomes the upload-failure code on the callbacks' onProgress.
 */
package fennevio.apps.undelete.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tiny.lib.sync.DriveSyncManager;

public final class DriveUploadHelper {

    /**
     * The block runs before the listing starts, so the callbacks it installs are in place for the
     * first event.
     */
    public static final void uploadFile(DriveSyncManager uploadFile, String fileName, String parentId, kotlin.jvm.functions.Function1<? super DriveStreamCallbacks, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uploadFile, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        DriveStreamCallbacks callbacks = new DriveStreamCallbacks();
        block.invoke(callbacks);
        try {
            uploadFile.listFiles(parentId, new UploadCallback(uploadFile, callbacks, fileName, parentId));
        } catch (Exception ex) {
            ((DriveRestoreCallbacks) callbacks).getOnProgress().invoke(DriveSyncManager.ERROR_CODE_UPLOAD_FAILURE);
        }
    }

    /**
     * dirs must not be empty: first() throws NoSuchElementException on an empty list.
     */
    public static final void uploadFiles(DriveSyncManager uploadFiles, List<? extends String> dirs, String parentId, DriveRestoreCallbacks callback) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uploadFiles, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dirs, "dirs");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "callback");

        uploadFolder(uploadFiles, kotlin.collections.CollectionsKt.first(dirs), parentId, (kotlin.jvm.functions.Function1) new SyncBlock(uploadFiles, dirs, callback));
    }


    // Default-argument form: when bit 2 of mask is set, parentId is replaced by null.
    public static void createFoldersFromPath(DriveSyncManager manager, String path, String parentId, kotlin.jvm.functions.Function1 block, int mask) {
        createFoldersFromPath(manager, path, (mask & 2) != 0 ? (String) null : parentId, block);
    }

    public static final void createFoldersFromPath(DriveSyncManager createFoldersFromPath, String path, String parentId, kotlin.jvm.functions.Function1<? super DriveRestoreCallbacks, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(createFoldersFromPath, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(path, "path");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        final DriveRestoreCallbacks callbacks = new DriveRestoreCallbacks();
        block.invoke(callbacks);

        // Split on every slash and drop the empty pieces: "/a//b/" splits into "", "a", "", "b",
        // "" and leaves ["a", "b"]. A path of "" or "/" leaves an empty list, which uploadFiles
        // rejects.
        Iterable iterable = (Iterable) kotlin.text.StringsKt.split(path, new String[]{"/"}, false, 0);
        Collection<Object> destination = (Collection<Object>) new ArrayList();
        for (Object element : iterable) {
            String it = (String) element;
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) it, (Object) ""))
                destination.add(element);
        }

        // The callbacks configured by block become the callback object for the whole chain of
        // folders.
        uploadFiles(createFoldersFromPath, (List) destination, parentId, callbacks);
    }


    /**
     * parentId is not null-checked; it goes unchanged to listFiles and to the lookup listener.
     */
    public static final void uploadFolder(DriveSyncManager uploadFolder, String folderName, String parentId, kotlin.jvm.functions.Function1<? super DriveRestoreCallbacks, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uploadFolder, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(folderName, "folderName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        DriveRestoreCallbacks callback = new DriveRestoreCallbacks();
        block.invoke(callback);
        try {
            uploadFolder.listFiles(parentId, new DriveFileLookupListener(uploadFolder, folderName, callback, parentId));
        } catch (Exception ex) {
            callback.getOnProgress().invoke(DriveSyncManager.ERROR_CODE_UPLOAD_FAILURE);
        }
    }
}
