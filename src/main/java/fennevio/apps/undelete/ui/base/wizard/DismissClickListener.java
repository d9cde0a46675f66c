/*
 * Dialog button handler wrapped as a one-argument Kotlin function. It ignores the clicked
 * DialogInterface and ends the flow by passing false to the onDone callback held by its
 * ErrorHandler's owner.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.DialogInterface;

/* package private */final class DismissClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ErrorHandler owner;
    final int position;

    @Override
    public Object invoke(Object argument) {
        onClick((DialogInterface) argument);
        return kotlin.Unit.INSTANCE;
    }

    public final void onClick(DialogInterface it) {
        owner.owner.onDone.invoke(false);
    }
    DismissClickListener(ErrorHandler owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }
}
