package tiny.lib.kt.async;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/** Same helpers as AsyncKt under the names some callers use. */
public final class AsyncUtilsKt
{
	public static ActionBar getActionBar(AppCompatActivity $receiver)
	{
		return AsyncKt.getSupportActionBar($receiver);
	}

	public static void logError(Object $receiver, String message, Throwable e)
	{
		AsyncKt.logError($receiver, message, e);
	}
}
