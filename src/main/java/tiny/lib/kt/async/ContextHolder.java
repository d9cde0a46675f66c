package tiny.lib.kt.async;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import tiny.lib.kt.dialog.AsyncContext;

/**
 * Holds the target only weakly, so queued work does not keep a finished activity or fragment in
 * memory.
 */
public final class ContextHolder<T> implements ContextRef<T>
{
	@SuppressWarnings("UnusedAssignment")
	public final static c.e.a_2 LOG18 = c.c.b.p.a(ContextHolder.class);

	private final WeakReference<T> contextRef;

	@Override
	public WeakReference<T> getRef()
	{
		return this.contextRef;
	}

	/**
	 * The block gets the target only if it is still alive when the task runs; otherwise the Future
	 * yields null.
	 */
	public final Future<Object> runAsync(c.c.a.b_2<? super T, ? extends Object> block)
	{
		c.c.b.i.b(block, "block");
		return AsyncContext.Companion.getThreadPools()
		    .submit((c.c.a.a_2)(new WeakContextTask(this, block)));
	}

	public ContextHolder(WeakReference<T> ctx)
	{
		super();
		c.c.b.i.b(ctx, "ctx");
		this.contextRef = ctx;
	}

	@Override
	public boolean isAlive()
	{
		return ContextLiveness.isAlive((ContextRef)this);
	}
}
