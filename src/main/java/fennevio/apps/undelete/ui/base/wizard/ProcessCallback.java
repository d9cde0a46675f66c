/*
 * Configures a DriveStreamCallbacks receiver for one file operation by registering four handlers:
 * load, run, file selection and error. Each handler is built with this object, so it can reach the
 * context captured here: the owning WizardFileOperations, the FileObject, the PushbackIterator,
 * the name, and the onSuccess and onFailure callbacks. invoke is the Function1 entry point; it
 * casts its argument and returns Unit.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.PushbackIterator;
import fennevio.apps.undelete.util.DriveStreamCallbacks;

/* package private */final class ProcessCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final WizardFileOperations owner;
    final FileObject file;
    final kotlin.jvm.functions.Function1 onSuccess;
    final PushbackIterator fileType;
    final String name;
    final kotlin.jvm.functions.Function1 onFailure;

    @Override
    public Object invoke(Object argument) {
        // An argument that is not a DriveStreamCallbacks fails here with ClassCastException.
        configure((DriveStreamCallbacks) argument);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(DriveStreamCallbacks $receiver) {
        $receiver.onLoad((kotlin.jvm.functions.Function0) new LoadStorageEntry(this));
        $receiver.onRun((kotlin.jvm.functions.Function0) new RunActionCallback(this));
        $receiver.onFileSelected((kotlin.jvm.functions.Function1) new FileSelectedCallback(this));
        $receiver.onError((kotlin.jvm.functions.Function1) new ErrorDialogCallback(this));
    }
    ProcessCallback(WizardFileOperations owner, FileObject file, kotlin.jvm.functions.Function1 onSuccess, PushbackIterator fileType, String name, kotlin.jvm.functions.Function1 onFailure) {
        super(1);
        this.owner = owner;
        this.file = file;
        this.onSuccess = onSuccess;
        this.fileType = fileType;
        this.name = name;
        this.onFailure = onFailure;
    }
}
