/*
 * On each invoke, returns a new ExecutorService from ThreadPools, passing Thread.MIN_PRIORITY (1)
 * as the third pool argument, the only one the mask leaves unmasked. The shared instance serves as
 * a no-argument factory.
 */
package tiny.lib.kt.dialog;

import java.util.concurrent.ExecutorService;

final class LowPriorityExecutorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final LowPriorityExecutorProvider instance = new LowPriorityExecutorProvider();

    @Override
    public Object invoke() {
        return createLowPriorityExecutor();
    }

    public final ExecutorService createLowPriorityExecutor() {
        // Mask 3: the first two pool arguments keep their defaults.
        return ThreadPools.createPool$default(ThreadPools.instance, 0, 0, Thread.MIN_PRIORITY, 3);
    }

    LowPriorityExecutorProvider() {
        super(0);
    }
}
