/*
 * Lazy initializer for the hub's max dispatcher: it registers a ProgressMaxSetter on the hub's
 * handler and returns the resulting Integer message, built once on the first read of the hub's
 * lazy field.
 */
package tiny.lib.kt.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MaxDispatcherFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return this.createMaxDispatcher();
    }

    public final CallbackMessage<Integer> createMaxDispatcher() {
        CallbackHandler handler = this.owner.getHandler();
        Function1 callback = (new ProgressMaxSetter(this));
        return CallbackHandler.registerCallbackDefault(handler, 0, callback, 1);
    }

    final ProgressDispatcherHub owner;

    MaxDispatcherFactory(ProgressDispatcherHub owner) {
        super(0);
        this.owner = owner;
    }
}
