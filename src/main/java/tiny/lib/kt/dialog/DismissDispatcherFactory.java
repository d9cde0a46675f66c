/*
 * Lazy initializer for the hub's dismiss dispatcher: it registers a DismissDialogAction on the
 * hub's handler and returns the resulting message, so a later post of that message dismisses the
 * dialog.
 */
package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DismissDispatcherFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return this.createDismissDispatcher();
    }

    public final CallbackMessage<Void> createDismissDispatcher() {
        CallbackHandler handler = this.owner.getHandler();
        // Passing this lets the action find the hub, and from it the dialog, when it finally runs.
        Function1 callback = (new DismissDialogAction(this));
        return CallbackHandler.registerCallbackDefault(handler, 0, callback, 1);
    }

    final ProgressDispatcherHub owner;

    DismissDispatcherFactory(final ProgressDispatcherHub owner) {
        super(0);
        this.owner = owner;
    }
}
