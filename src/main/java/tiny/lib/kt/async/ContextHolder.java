/*
 * Holds a weak reference to a context-like object and runs work against it. runAsync wraps the
 * block in a WeakContextTask and submits it to AsyncContext's pools. The block then receives the
 * referent, or is skipped with a null result when the referent is gone or not alive. isAlive
 * delegates to ContextLiveness.
 */
package tiny.lib.kt.async;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import tiny.lib.kt.dialog.AsyncContext;

public final class ContextHolder<T> implements ContextRef<T>
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KClass LOG18 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContextHolder.class);

	private final WeakReference<T> contextRef;

	@Override
	public WeakReference<T> getRef()
	{
		return this.contextRef;
	}

	public final Future<Object> runAsync(kotlin.jvm.functions.Function1<? super T, ? extends Object> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		return AsyncContext.Companion.getThreadPools()
		    .submit((kotlin.jvm.functions.Function0)(new WeakContextTask(this, block)));
	}

	public ContextHolder(WeakReference<T> ctx)
	{
		super();
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ctx, "ctx");
		this.contextRef = ctx;
	}

	@Override
	public boolean isAlive()
	{
		return ContextLiveness.isAlive((ContextRef)this);
	}
}
