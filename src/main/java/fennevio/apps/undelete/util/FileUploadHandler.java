/*
 * Handles a file reported through the Drive callbacks. While other entries of the SyncBlock's list
 * remain, it passes them, the reported file's id and the outer handler to
 * DriveUploadHelper.uploadFiles. With none left, it forwards the file to the handler's
 * onFileSelected.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;
import com.google.api.services.drive.model.File;
import tiny.lib.sync.DriveSync;

import java.util.List;

final class FileUploadHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final void handleFile(File it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        // every entry but the first
        List remaining = kotlin.collections.CollectionsKt.drop((Iterable) syncBlock.files, 1);
        if (remaining.isEmpty()) {
            syncBlock.handler.getOnFileSelected().invoke(it);
        } else {
            DriveSync syncer = syncBlock.configure;
            String fileId = it.getId();
            if (fileId == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }

            DriveUploadHelper.uploadFiles((tiny.lib.sync.DriveSyncManager) syncer, remaining, fileId, syncBlock.handler);
        }
    }

    @Override
    public Object invoke(Object file) {
        this.handleFile((File) file);
        return kotlin.Unit.INSTANCE;
    }

    FileUploadHandler(SyncBlock syncBlock) {
        super(1);

        this.syncBlock = syncBlock;
    }


    final SyncBlock syncBlock;
}
