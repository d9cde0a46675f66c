package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.PushbackIterator;
import fennevio.apps.undelete.util.DriveStreamCallbacks;

/* package private */final class ProcessCallback extends c.c.b.j implements c.c.a.b_2 {
    /**
     * Holds the arguments of one file operation so that all callbacks registered in configure
     * share them.
     */
    final WizardFileOperations owner;
    final FileObject file;
    final c.c.a.b_2 onSuccess;
    final PushbackIterator fileType;
    final String name;
    final c.c.a.b_2 onFailure;

    @Override
    public Object a(Object argument) {
        // The argument must be a DriveStreamCallbacks; anything else throws ClassCastException.
        configure((DriveStreamCallbacks) argument);
        return c.bk.b;
    }

    /**
     * Registers load, run, file-selected and error callbacks. Each is built with this object, so
     * it can read file, name, fileType, onSuccess and onFailure.
     */
    public final void configure(DriveStreamCallbacks $receiver) {
        $receiver.onLoad((c.c.a.a_2) new LoadStorageEntry(this));
        $receiver.onRun((c.c.a.a_2) new RunActionCallback(this));
        $receiver.onFileSelected((c.c.a.b_2) new FileSelectedCallback(this));
        $receiver.onError((c.c.a.b_2) new ErrorDialogCallback(this));
    }
    ProcessCallback(WizardFileOperations owner, FileObject file, c.c.a.b_2 onSuccess, PushbackIterator fileType, String name, c.c.a.b_2 onFailure) {
        super(1);
        this.owner = owner;
        this.file = file;
        this.onSuccess = onSuccess;
        this.fileType = fileType;
        this.name = name;
        this.onFailure = onFailure;
    }
}
