/*
 * On each invoke, returns a new HandlerExecutor bound to the main handler, with mask 1 choosing
 * the default handler over the null argument. The shared instance serves as a no-argument factory.
 */
package tiny.lib.kt.dialog;

import android.os.Handler;

final class HandlerExecutorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final HandlerExecutorProvider instance = new HandlerExecutorProvider();

    @Override
    public Object invoke() {
        return createHandlerExecutor();
    }

    public final HandlerExecutor createHandlerExecutor() {
        return new HandlerExecutor((Handler) null, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    HandlerExecutorProvider() {
        super(0);
    }
}
