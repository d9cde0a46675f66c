package fennevio.apps.undelete.util;

import c.c.b.j;
import tiny.lib.sync.DriveSync;

import java.util.List;

/**
 * Sets up a DriveRestoreCallbacks receiver so that selected files and int values are routed back
 * to this block's handler.
 */
final class SyncBlock extends j implements c.c.a.b_2 {
    public final void configure(DriveRestoreCallbacks receiver) {
        c.c.b.i.b(receiver, "$receiver");
        receiver.setOnFileSelected(new FileUploadHandler(this));
        receiver.setOnProgress((c.c.a.b_2) (new ErrorReporter(this)));
    }

    @Override
    public Object a(Object receiver) {
        this.configure((DriveRestoreCallbacks) receiver);
        return c.bk.b;
    }

    SyncBlock(DriveSync syncer, List files, DriveRestoreCallbacks callbacks) {
        super(1);

        // The field named configure holds the syncer and has nothing to do with the configure
        // method.
        configure = syncer;
        this.files = files;
        handler = callbacks;
    }


    final List files;
    final DriveSync configure;
    final DriveRestoreCallbacks handler;
}
