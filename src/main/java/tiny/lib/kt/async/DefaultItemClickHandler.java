/*
 * Default click handler for ActionModeCallback: after null-checking both arguments, it reports
 * every item click as handled without acting on it. The arity 2 passed to Lambda matches the two
 * parameters of invoke.
 */
package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.MenuItem;

final class DefaultItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2
{
	public static final DefaultItemClickHandler INSTANCE = new DefaultItemClickHandler();

	@Override
	public Object invoke(Object mode, Object item)
	{
		return onItemClick((ActionMode) mode, (MenuItem) item);
	}

	public final boolean onItemClick(ActionMode a, MenuItem b)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(a, "a");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(b, "b");
		return true;
	}

	DefaultItemClickHandler()
	{
		super(2);
	}
}
