/*
 * Default create handler for ActionModeCallback: it null-checks both arguments and returns true,
 * letting the action mode start with its current menu. invoke casts the raw arguments, so
 * arguments of other types throw ClassCastException.
 */
package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.Menu;

final class DefaultCreateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2
{
	public static final DefaultCreateHandler INSTANCE = new DefaultCreateHandler();

	@Override
	public Object invoke(Object mode, Object menu)
	{
		return onCreate((ActionMode) mode, (Menu) menu);
	}

	public final boolean onCreate(ActionMode a, Menu b)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(a, "a");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(b, "b");
		return true;
	}

	DefaultCreateHandler()
	{
		super(2);
	}
}
