/*
 * A Future already finished with a null result: get returns null without blocking and isDone is
 * true. cancel never succeeds, so isCancelled stays false. The timed get still requires a non-null
 * unit.
 */
package tiny.lib.kt.async;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class NullFuture implements Future<Object>
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NullFuture.class);

	@Override
	public Object get()
	{
		return null;
	}

	@Override
	public Object get(long timeout, TimeUnit unit)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(unit, "unit");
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
