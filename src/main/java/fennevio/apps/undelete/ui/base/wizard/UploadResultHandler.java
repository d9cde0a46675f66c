/*
 * Configures the callbacks that startRestore passes to DriveUploadHelper.createFoldersFromPath. It
 * holds the host, file list and folder name, and installs the handlers that continue or recover
 * the restore.
 */
package fennevio.apps.undelete.ui.base.wizard;

import java.util.List;

import fennevio.apps.undelete.util.DriveRestoreCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UploadResultHandler extends Lambda implements Function1 {
    final WizardFileOperations host;
    final List $files;
    final String $folderName;

    @Override
    public Object invoke(Object obj) {
        configureDrive((DriveRestoreCallbacks) obj);
        return Unit.INSTANCE;
    }

    public final void configureDrive(DriveRestoreCallbacks $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // A resolved folder goes to DriveFileHandler and an error code to ErrorDialogHandler. Both
        // read this object's fields.
        $receiver.setOnFileSelected(new DriveFileHandler(this));
        $receiver.setOnError(new ErrorDialogHandler(this));
    }

    UploadResultHandler(WizardFileOperations wizardFileOperations, List list, String folderName) {
        super(1);
        this.host = wizardFileOperations;
        this.$files = list;
        this.$folderName = folderName;
    }
}
