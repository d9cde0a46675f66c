/*
 * Runs once the Drive folder for a restore has been resolved. It reads the folder's id and passes
 * the files, that id, the folder name and the host's progress bar to the host's restoreTo, which
 * continues the transfer into that folder.
 */
package fennevio.apps.undelete.ui.base.wizard;

import com.google.api.services.drive.model.File;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DriveFileHandler extends Lambda implements Function1 {
    final UploadResultHandler handler;

    @Override
    public Object invoke(Object obj) {
        onFileResolved((File) obj);
        return Unit.INSTANCE;
    }

    public final void onFileResolved(File it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        WizardFileOperations wizardFileOperations = this.handler.host;
        List list = this.handler.$files;
        String string = it.getId();
        // A folder without an id throws a NullPointerException here, so restoreTo is never called
        // with a missing folder.
        if (string == null) {
            Intrinsics.throwNpe();
        }
        wizardFileOperations.restoreTo(list, string, this.handler.$folderName, ((WizardHost) this.handler.host).getMenuBar());
    }

    DriveFileHandler(UploadResultHandler uploadResultHandler) {
        super(1);
        this.handler = uploadResultHandler;
    }
}
