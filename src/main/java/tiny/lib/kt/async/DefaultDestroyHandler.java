package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;

/**
 * Default destroy handler: leaves the mode untouched, and a() always returns kotlin.Unit.INSTANCE.
 */
final class DefaultDestroyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
	public static final DefaultDestroyHandler INSTANCE = new DefaultDestroyHandler();

	@Override
	public Object invoke(Object mode)
	{
		onDestroy((ActionMode) mode);
		return kotlin.Unit.INSTANCE;
	}

	public final void onDestroy(ActionMode it)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
	}

	DefaultDestroyHandler()
	{
		super(1);
	}
}
