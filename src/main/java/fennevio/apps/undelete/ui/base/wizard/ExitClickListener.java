package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

/* package private */final class ExitClickListener extends c.c.b.j implements c.c.a.b_2 {
    final ErrorHandler owner;
    final int position;

    @Override
    public Object a(Object argument) {
        onClick((DialogInterface) argument);
        return c.bk.b;
    }

    /**
     * Calls restore again with the volume narrowed by withFile to the file. Name, onRestore and
     * onDone pass through unchanged.
     */
    public final void onClick(DialogInterface it) {
        owner.owner.owner.restore(owner.owner.volume.withFile(owner.owner.file), owner.owner.name, owner.owner.onRestore, owner.owner.onDone);
    }
    ExitClickListener(ErrorHandler owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }
}
