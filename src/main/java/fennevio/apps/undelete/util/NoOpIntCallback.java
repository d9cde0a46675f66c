/*
 * Shared one-argument block that ignores an int and returns Unit. Because invoke casts its
 * argument to Number, a non-numeric argument throws ClassCastException.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class NoOpIntCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public final void onValue(int value) {
    }

    @Override
    public Object invoke(Object value) {
        this.onValue(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }

    NoOpIntCallback() {
        super(1);
    }

    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();
}
