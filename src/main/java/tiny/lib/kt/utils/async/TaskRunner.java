/*
 * No state is kept: every run goes to the ThreadPools of AsyncContext.instance, and get() returns
 * Companion itself, so all callers share one pool.
 */
package tiny.lib.kt.utils.async;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import tiny.lib.kt.dialog.AsyncContext;

/** Runs blocks on the UI thread: Companion.get().run(block). */
public final class TaskRunner
{
	public static final TaskRunner Companion = new TaskRunner();

	public final TaskRunner get()
	{
		return this;
	}

	public final <T> Future<T> run(Function0<? extends T> block)
	{
		return AsyncContext.instance.getThreadPools().submitUi(block);
	}
}
