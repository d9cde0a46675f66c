/*
 * Configures a DriveRestoreCallbacks receiver by installing a FileUploadHandler as onFileSelected
 * and an ErrorReporter as onProgress. Both hold this block, which gives them the file list, the
 * DriveSync (stored in the field named configure) and the outer callbacks.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;
import tiny.lib.sync.DriveSync;

import java.util.List;

final class SyncBlock extends Lambda implements kotlin.jvm.functions.Function1 {
    public final void configure(DriveRestoreCallbacks receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setOnFileSelected(new FileUploadHandler(this));
        receiver.setOnProgress((kotlin.jvm.functions.Function1) (new ErrorReporter(this)));
    }

    @Override
    public Object invoke(Object receiver) {
        this.configure((DriveRestoreCallbacks) receiver);
        return kotlin.Unit.INSTANCE;
    }

    SyncBlock(DriveSync syncer, List files, DriveRestoreCallbacks callbacks) {
        super(1);

        configure = syncer;
        this.files = files;
        handler = callbacks;
    }


    final List files;
    final DriveSync configure;
    final DriveRestoreCallbacks handler;
}
