package tiny.lib.kt.util.async;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ThreadPools;

/** Companion.getInstance() is the shared ThreadPools, whose execute(block) runs block in the background. */
public final class AsyncExecutor
{
	public static final AsyncExecutor Companion = new AsyncExecutor();

	public final ThreadPools getInstance()
	{
		return AsyncContext.instance.getThreadPools();
	}
}
