/*
 * One-argument Kotlin function that ignores its argument, dismisses the dialog held by the hub
 * behind its factory owner, and returns Unit as every Kotlin function must.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissDialogAction extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        this.dismissDialog((Void) value);
        return Unit.INSTANCE;
    }

    public final void dismissDialog(Void it) {
        // Two hops are needed because the action knows only its factory, and only the factory
        // knows the hub that owns the dialog.
        this.owner.owner.getDialog().dismiss();
    }

    DismissDialogAction(final DismissDispatcherFactory owner) {
        super(1);
        this.owner = owner;

    }
 final DismissDispatcherFactory owner;
}
