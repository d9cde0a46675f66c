package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;

/**
 * Default destroy handler: leaves the mode untouched, and a() always returns c.bk.b.
 */
final class DefaultDestroyHandler extends c.c.b.j implements c.c.a.b_2
{
	public static final DefaultDestroyHandler INSTANCE = new DefaultDestroyHandler();

	@Override
	public Object a(Object mode)
	{
		onDestroy((ActionMode) mode);
		return c.bk.b;
	}

	public final void onDestroy(ActionMode it)
	{
		c.c.b.i.b(it, "it");
	}

	DefaultDestroyHandler()
	{
		super(1);
	}
}
