package tiny.lib.kt.async;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * An always-complete, empty future. get() returns null at once without blocking, and cancel()
 * always returns false because there is nothing to cancel.
 */
public final class NullFuture implements Future<Object>
{
	@SuppressWarnings("UnusedAssignment")
	public final static c.e.a_2 LOG = c.c.b.p.a(NullFuture.class);

	@Override
	public Object get()
	{
		return null;
	}

	@Override
	public Object get(long timeout, TimeUnit unit)
	{
		c.c.b.i.b(unit, "unit");
		return null;
	}

	@Override
	public boolean cancel(boolean mayInterruptIfRunning)
	{
		return false;
	}

	@Override
	public boolean isCancelled()
	{
		return false;
	}

	@Override
	public boolean isDone()
	{
		return true;
	}

	NullFuture()
	{
	}
}
