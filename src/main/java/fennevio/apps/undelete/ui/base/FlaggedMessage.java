/*
 * Holds an optional message with a pending flag and a retryable flag. The value given as post
 * becomes the initial pending state, and setMessage always clears that flag to false.
 */
package fennevio.apps.undelete.ui.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FlaggedMessage {
    public final static KClass kotlinClass = Reflection.getOrCreateKotlinClass(FlaggedMessage.class);

    public FlaggedMessage(boolean post, String message, boolean retryable) {
        super();
        this.pending = post;
        this.message = message;
        this.retryable = retryable;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
        // Clearing here means isPending turns false after any setMessage call, including one that
        // passes null.
        this.pending = false;
    }

    // Default-argument bridge: bit 2 drops the message, bit 4 the retryable flag.
    public FlaggedMessage(boolean post, String message, boolean retryable, int mask, DefaultConstructorMarker marker) {
        this(post, (mask & 2) != 0 ? (String)null : message, (mask & 4) != 0 ? false : retryable);
    }

    private boolean pending;
    private String message;
    private final boolean retryable;
}
