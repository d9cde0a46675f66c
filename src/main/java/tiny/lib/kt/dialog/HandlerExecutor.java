/*
 * Adapts an Android Handler to the ExecutorService interface. execute posts the runnable to the
 * handler, and submit and the other AbstractExecutorService helpers wrap their tasks and reach the
 * handler through execute. The no-argument constructor binds to ExFactory.getMainHandler(), and
 * the three-argument constructor lets a mask bit choose that handler over the argument.
 */
package tiny.lib.kt.dialog;

import android.os.Handler;

import tiny.lib.misc.ExFactory;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

// Runs every task on the handler's thread; it cannot be shut down.
public final class HandlerExecutor extends AbstractExecutorService {
    private final Handler handler;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HandlerExecutor.class);

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isShutdown() {
        // Always false, in line with shutdown throwing, so code that polls for termination never
        // sees it finish.
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(unit, "unit");
        throw new UnsupportedOperationException();
    }

    @Override
    public void execute(Runnable command) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(command, "command");
        // The task is queued, never run inline, even when the caller is already on the handler's
        // thread; tasks run in the order they were posted.
        this.handler.post(command);
    }

    /** Queues block to run on the handler's thread. */
    public final void execute(kotlin.jvm.functions.Function0<?> block) {
        submit(new BlockCallable(block));
    }

    public HandlerExecutor(Handler handler) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.handler = handler;
    }

    public HandlerExecutor(Handler handler, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The handler must be resolved inside the this(...) call, because delegation has to be the
        // first statement. With mask 1 the passed handler is ignored, so (null, 1, null) gives the
        // main handler.
        this(resolveHandler(handler, mask));
    }

    // Bit 0 of the mask selects the main handler instead of the given one.
    private static Handler resolveHandler(Handler handler, int mask) {
        if ((mask & 1) != 0) {
            handler = ExFactory.getMainHandler();
            // A null main handler fails here with a NullPointerException, before any task is
            // posted.
            if (handler == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
        }
        return handler;
    }

    public HandlerExecutor() {
        this((Handler) null, 1, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }
}
