/*
 * Submits background work and returns its Future, using either AsyncContext's thread pools or an
 * executor the caller gives. The overloads that take an executor wrap the receiver in a
 * ContextHolder built from FileUtilsKt.weak(receiver) before submitting. The int-mask overloads
 * resolve the executor and then delegate to them. A Fragment with no activity gets the shared
 * NULL_FUTURE instead of a submitted task.
 */
package tiny.lib.kt.async;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import tiny.lib.kt.dialog.AsyncContext;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class AsyncExecutorKt
{
	/**
	 * One shared NullFuture, set in the static block and returned for each skipped fragment
	 * submission. Its get() returns null at once and isDone() is true.
	 */
	static final Future<Object> NULL_FUTURE;

	/**
	 * The Context is only null-checked and plays no part in the submission.
	 */
	public static final <T> Future<T> doAsync(Context $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		return AsyncContext.Companion.getThreadPools().submit(block);
	}

	public static final <T> Future<T> doAsync(Fragment $receiver, kotlin.jvm.functions.Function0<? extends T> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		FragmentActivity ctx = $receiver.getActivity();
		if (ctx != null)
		{
			Future<T> future = doAsync((Context) ctx, block);
			if (future != null)
			{
				return future;
			}
		}
		// detached fragment: hand back a finished empty future
		return (Future) NULL_FUTURE;
	}

	public static final <C extends Context, T> Future<T> doAsync(C $receiver, ExecutorService executor,
	                                       kotlin.jvm.functions.Function1<? super ContextHolder<C>, ? extends T> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(executor, "executor");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		ContextHolder ctx = new ContextHolder(FileUtilsKt.weak($receiver));
		//noinspection unchecked
		Future future = executor.submit((Callable)(new ContextBoundCallable(ctx, block)));
		// The message string is the source text placed in the exception if submit returned null.
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(future, "executor.submit<T> {\n   \u2026t { async.block() }\n    }");
		return future;
	}

    /**
     * Bit 1 of mask selects the pools' default executor in place of executor; other bits are
     * ignored. Example: mask 1 or 3 uses getDefaultExecutor(), while mask 0 or 2 keeps the
     * executor argument.
     */
    public static Future doAsync(Context $receiver, ExecutorService executor,
                                 kotlin.jvm.functions.Function1 block, int mask)
    {
        return doAsync($receiver, ((mask & 1) != 0) ? (ExecutorService) AsyncContext.Companion
            .getThreadPools().getDefaultExecutor() : executor, block);
    }

	public static final <C extends Fragment, T> Future<T> doAsync(C $receiver, ExecutorService executor,
	                                       kotlin.jvm.functions.Function1<? super ContextHolder<C>, ? extends T> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(executor, "executor");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		ContextHolder ctx = new ContextHolder(FileUtilsKt.weak($receiver));
		//noinspection unchecked
		Future future = executor.submit((Callable)(new FragmentBoundCallable(ctx, block)));
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(future, "executor.submit<T> {\n   \u2026t { async.block() }\n    }");
		return future;
	}

    /**
     * Same mask rule as the Context variant: only bit 1 is tested.
     */
    public static Future doAsync(Fragment $receiver, ExecutorService executor,
                                 kotlin.jvm.functions.Function1 block, int mask)
    {
        return doAsync($receiver, ((mask & 1) != 0) ? (ExecutorService) AsyncContext.Companion
            .getThreadPools().getDefaultExecutor() : executor, block);
    }

	static
	{
		NULL_FUTURE = (Future)new NullFuture();
	}
}
