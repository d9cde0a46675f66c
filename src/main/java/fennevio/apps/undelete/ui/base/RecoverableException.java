/*
 * Runtime exception whose message and recoverable flag JobFragment.showError reads to choose the
 * error dialog's text and buttons.
 */
package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.dialog.Ex;

public final class RecoverableException extends RuntimeException {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecoverableException.class);
    private final boolean recoverable;

    public final boolean isRecoverable() {
        return this.recoverable;
    }

    public RecoverableException(String msg, boolean recoverable) {
        super(msg);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.recoverable = recoverable;
    }

    public RecoverableException(String msg, boolean recoverable, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 2 of mask forces recoverable to false and ignores the flag passed in. The marker
        // argument is not used.
        this(msg, (mask & 2) != 0 ? false : recoverable);
    }

    public RecoverableException(int msgRes, boolean recoverable) {
        // Resolves the message from a string resource id through Ex before delegating.
        this(Ex.INSTANCE.getString(msgRes), recoverable);
    }

}
