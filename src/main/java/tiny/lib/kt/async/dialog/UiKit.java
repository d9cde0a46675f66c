package tiny.lib.kt.async.dialog;

import tiny.lib.kt.dialog.AsyncContext;

/** The shared AsyncContext seen as the UI toolkit: getResourceId, getDialogs, getAsync. */
public final class UiKit
{
	public static final AsyncContext instance = AsyncContext.instance;
}
