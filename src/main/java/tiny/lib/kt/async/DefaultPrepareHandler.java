/*
 * Default prepare handler for ActionModeCallback: it null-checks its arguments and returns true.
 * That value becomes the prepare result the callback reports, after ActionModeCallback unboxes the
 * Boolean from invoke.
 */
package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.Menu;

final class DefaultPrepareHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2
{
	public static final DefaultPrepareHandler INSTANCE = new DefaultPrepareHandler();

	@Override
	public Object invoke(Object mode, Object menu)
	{
		return onPrepare((ActionMode) mode, (Menu) menu);
	}

	public final boolean onPrepare(ActionMode a, Menu b)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(a, "a");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(b, "b");
		return true;
	}

	DefaultPrepareHandler()
	{
		super(2);
	}
}
