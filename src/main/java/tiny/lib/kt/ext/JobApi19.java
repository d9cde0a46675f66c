package tiny.lib.kt.ext;

import android.support.v4.app.Fragment;

import kotlin.jvm.functions.Function0;
import tiny.lib.kt.async.AsyncKt;

/** Log helpers and a guard that runs a block only while its fragment is attached. */
public final class JobApi19
{
	public static void logError(Object $receiver, String message, Throwable e)
	{
		AsyncKt.logError($receiver, message, e);
	}

	public static void logInfo(Object $receiver, String message, Throwable e)
	{
		AsyncKt.logInfo($receiver, message, e);
	}

	public static void withFragment(Fragment $receiver, Function0<?> block)
	{
		if ($receiver.getActivity() != null) block.invoke();
	}
}
