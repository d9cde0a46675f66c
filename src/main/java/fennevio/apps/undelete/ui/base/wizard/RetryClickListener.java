/*
 * Dialog button handler that calls restore again with its ErrorHandler owner's unchanged volume,
 * name, onRestore and onDone. It differs from the exit handler only in skipping the pushBack of
 * the current file.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

/* package private */final class RetryClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ErrorHandler owner;
    final int position;

    @Override
    public Object invoke(Object argument) {
        onClick((DialogInterface) argument);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(DialogInterface it) {
        owner.owner.owner.restore(owner.owner.volume, owner.owner.name, owner.owner.onRestore, owner.owner.onDone);
    }
    RetryClickListener(ErrorHandler owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }
}
