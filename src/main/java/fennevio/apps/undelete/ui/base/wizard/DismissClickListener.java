package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

/* package private */final class DismissClickListener extends c.c.b.j implements c.c.a.b_2 {
    final ErrorHandler owner;
    final int position;

    @Override
    public Object a(Object argument) {
        onClick((DialogInterface) argument);
        return c.bk.b;
    }

    public final void onClick(DialogInterface it) {
        // Ends without restoring, reporting false to onDone.
        owner.owner.onDone.a(false);
    }
    DismissClickListener(ErrorHandler owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }
}
