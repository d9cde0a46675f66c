/*
 * On each invoke, returns a new ExecutorService from ThreadPools. The shared instance acts as a
 * no-argument factory function for callers that need one.
 */
package tiny.lib.kt.dialog;

import java.util.concurrent.ExecutorService;

final class DefaultExecutorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultExecutorProvider instance = new DefaultExecutorProvider();

    @Override
    public Object invoke() {
        return createDefaultExecutor();
    }

    public final ExecutorService createDefaultExecutor() {
        // Mask 7: all pool arguments keep their defaults.
        return ThreadPools.createPool$default(ThreadPools.instance, 0, 0, 0, 7);
    }

    DefaultExecutorProvider() {
        super(0);
    }
}
