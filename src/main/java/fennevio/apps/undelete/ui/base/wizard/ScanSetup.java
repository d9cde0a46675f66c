/*
 * Configures a TransferConfig for one file. configure registers five callbacks, each a small
 * lambda holding this ScanSetup, and they read its file and onRestore fields later, when the
 * transfer calls them. EntryLoader opens a reader, SizeGetter reports the size, RestoreAction
 * hands the file to onRestore on completion, ErrorHandler shows a dialog for an error code, and
 * StartAction is registered for the start.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.PushbackIterator;
import fennevio.apps.undelete.util.TransferConfig;

final class ScanSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    final WizardFileOperations owner;
    final FileObject file;
    final kotlin.jvm.functions.Function1 onRestore;
    final PushbackIterator volume;
    final String name;
    final kotlin.jvm.functions.Function1 onDone;

    @Override
    public Object invoke(final Object o) {
        this.configure((TransferConfig) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(final TransferConfig $receiver) {
        // A null config throws here, before any callback is registered.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.onOpen((kotlin.jvm.functions.Function0)new EntryLoader(this));
        $receiver.onSize((kotlin.jvm.functions.Function0)new SizeGetter(this));
        $receiver.onComplete((kotlin.jvm.functions.Function0)new RestoreAction(this));
        $receiver.onError((kotlin.jvm.functions.Function1)new ErrorHandler(this));
        $receiver.onStart((kotlin.jvm.functions.Function0)new StartAction(this));
    }
    
    /**
     * Every field is fixed at construction, so all five registered callbacks see the same file and
     * onRestore for the life of the transfer.
     */
    ScanSetup(final WizardFileOperations owner, final FileObject file, final kotlin.jvm.functions.Function1 onRestore, final PushbackIterator volume, final String name, final kotlin.jvm.functions.Function1 onDone) {
        super(1);
        this.owner = owner;
        this.file = file;
        this.onRestore = onRestore;
        this.volume = volume;
        this.name = name;
        this.onDone = onDone;
    }
}
