package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.PushbackIterator;
import fennevio.apps.undelete.util.TransferConfig;

/**
 * Holds the file and callbacks that each transfer listener reads back through owner.
 */
final class ScanSetup extends c.c.b.j implements c.c.a.b_2
{
    final WizardFileOperations owner;
    final FileObject file;
    final c.c.a.b_2 onRestore;
    final PushbackIterator volume;
    final String name;
    final c.c.a.b_2 onDone;

    @Override
    public Object a(final Object o) {
        this.configure((TransferConfig) o);
        return c.bk.b;
    }

    /**
     * Each hook gets its own listener object; all of them share this instance and its fields.
     */
    public final void configure(final TransferConfig $receiver) {
        c.c.b.i.b($receiver, "$receiver");
        $receiver.onOpen((c.c.a.a_2)new EntryLoader(this));
        $receiver.onSize((c.c.a.a_2)new SizeGetter(this));
        // On completion the file itself is handed to onRestore.
        $receiver.onComplete((c.c.a.a_2)new RestoreAction(this));
        $receiver.onError((c.c.a.b_2)new ErrorHandler(this));
        $receiver.onStart((c.c.a.a_2)new StartAction(this));
    }
    
    ScanSetup(final WizardFileOperations owner, final FileObject file, final c.c.a.b_2 onRestore, final PushbackIterator volume, final String name, final c.c.a.b_2 onDone) {
        super(1);
        this.owner = owner;
        this.file = file;
        this.onRestore = onRestore;
        this.volume = volume;
        this.name = name;
        this.onDone = onDone;
    }
}
