/*
 * Static calls that forward unchanged to AsyncKt and AsyncExecutorKt, for running blocks through
 * an executor or on the UI thread and for logging errors.
 */
package tiny.lib.kt.utils;

import android.support.v4.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tiny.lib.kt.async.AsyncExecutorKt;
import tiny.lib.kt.async.AsyncKt;

public final class Extensions
{
	/** Bit 1 of mask swaps executor for the shared default executor; block gets a weak ContextHolder. */
	public static Future doAsync(Fragment $receiver, ExecutorService executor, Function1 block, int mask)
	{
		return AsyncExecutorKt.doAsync($receiver, executor, block, mask);
	}

	public static void logError(Object $receiver, String message, Throwable e)
	{
		AsyncKt.logError($receiver, message, e);
	}

	public static void uiThread(Fragment $receiver, Function0<?> block)
	{
		// The Future from onUiThread is dropped, so callers cannot wait for block or cancel it.
		AsyncKt.onUiThread($receiver, block);
	}
}
