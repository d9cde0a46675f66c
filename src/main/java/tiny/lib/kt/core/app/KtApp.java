package tiny.lib.kt.core.app;

import tiny.lib.kt.dialog.AsyncContext;

/** The application-wide context of the Kotlin helpers: the shared AsyncContext. */
public final class KtApp
{
	public static final AsyncContext instance = AsyncContext.instance;
}
