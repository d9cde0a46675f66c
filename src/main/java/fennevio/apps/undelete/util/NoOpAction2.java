/*
 * Shared zero-argument block whose invoke does nothing and returns Unit, reusable wherever an
 * empty action is needed.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class NoOpAction2 extends Lambda implements kotlin.jvm.functions.Function0 {
    public final void onAction() {
    }

    @Override
    public Object invoke() {
        this.onAction();
        return kotlin.Unit.INSTANCE;
    }

    NoOpAction2() {
        super(0);
    }

    public static final NoOpAction2 INSTANCE = new NoOpAction2();
}
