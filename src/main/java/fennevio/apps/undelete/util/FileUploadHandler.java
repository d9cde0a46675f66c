package fennevio.apps.undelete.util;

import c.c.b.j;
import com.google.api.services.drive.model.File;
import tiny.lib.sync.DriveSync;

import java.util.List;

final class FileUploadHandler extends j implements c.c.a.b_2 {
    public final void handleFile(File it) {
        c.c.b.i.b(it, "it");
        // every entry but the first
        List remaining = c.s.b((Iterable) syncBlock.files, 1);
        // With nothing left in the list, the file goes straight to the handler's selection
        // callback and no upload starts.
        if (remaining.isEmpty()) {
            syncBlock.handler.getOnFileSelected().a((Object) it);
        } else {
            DriveSync syncer = syncBlock.configure;
            String fileId = it.getId();
            if (fileId == null) {
                c.c.b.i.a();
            }

            // The remaining entries are uploaded against this file's id, and the same handler is
            // passed on.
            DriveUploadHelper.uploadFiles(syncer, remaining, fileId, syncBlock.handler);
        }
    }

    @Override
    public Object a(Object file) {
        this.handleFile((File) file);
        return c.bk.b;
    }

    FileUploadHandler(SyncBlock syncBlock) {
        super(1);

        this.syncBlock = syncBlock;
    }


    final SyncBlock syncBlock;
}
