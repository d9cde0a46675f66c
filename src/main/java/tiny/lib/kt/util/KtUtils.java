package tiny.lib.kt.util;

import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;

public final class KtUtils
{
	public static void WARNING(Object $receiver, String message, Throwable e)
	{
		AsyncKt.logWarning($receiver, message, e);
	}

	/** Runs block on the UI thread, as AsyncKt.doAsync(Context, block) does; host is not kept. */
	public static <T> Future<T> doAsync(Object host, Function0<? extends T> block)
	{
		return AsyncContext.instance.getThreadPools().submitUi(block);
	}
}
