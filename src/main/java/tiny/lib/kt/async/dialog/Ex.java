package tiny.lib.kt.async.dialog;

import tiny.lib.kt.dialog.AsyncContext;

/** The shared AsyncContext under its short Kotlin name: Ex.INSTANCE.getString(..) and so on. */
public final class Ex
{
	public static final AsyncContext INSTANCE = AsyncContext.instance;
}
