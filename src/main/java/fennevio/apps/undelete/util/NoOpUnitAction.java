/*
 * Shared zero-argument block that does nothing and returns Unit, held as a single INSTANCE so no
 * new object is made per use.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class NoOpUnitAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final void onEvent() {
    }

    @Override
    public Object invoke() {
        this.onEvent();
        return kotlin.Unit.INSTANCE;
    }

    NoOpUnitAction() {
        super(0);
    }

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();
}
