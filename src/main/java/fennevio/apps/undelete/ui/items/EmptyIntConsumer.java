/*
 * Shared no-op Function1 used as the default row click handler; it unboxes its Number argument and
 * ignores it.
 */
package fennevio.apps.undelete.ui.items;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class EmptyIntConsumer extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyIntConsumer INSTANCE = new EmptyIntConsumer();

    EmptyIntConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a Number throws ClassCastException.
        onPositionClicked(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void onPositionClicked(int i) {
    }
}
