/*
 * Dialog button handler that calls restore again through its ErrorHandler's owner chain, keeping
 * the same name, onRestore and onDone callbacks.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

/* package private */final class ExitClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ErrorHandler owner;
    final int position;

    @Override
    public Object invoke(Object argument) {
        onClick((DialogInterface) argument);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(DialogInterface it) {
        // Unlike the retry handler, restore receives the result of calling pushBack with the
        // current file on the volume, not the volume itself.
        owner.owner.owner.restore(owner.owner.volume.pushBack(owner.owner.file), owner.owner.name, owner.owner.onRestore, owner.owner.onDone);
    }
    ExitClickListener(ErrorHandler owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }
}
