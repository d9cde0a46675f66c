package tiny.lib.kt.core;

import tiny.lib.kt.async.LogUtilsKt;

public final class LogKt
{
	/** Debug message tagged with the receiver's simple class name. */
	public static void debug(Object $receiver, String message, Throwable e)
	{
		LogUtilsKt.logDebugFor($receiver, message, e);
	}
}
