package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.Menu;

/**
 * Default prepare handler: returns true on every prepare call and leaves the menu unchanged.
 */
final class DefaultPrepareHandler extends c.c.b.j implements c.c.a.c_2
{
	public static final DefaultPrepareHandler INSTANCE = new DefaultPrepareHandler();

	@Override
	public Object a(Object mode, Object menu)
	{
		return onPrepare((ActionMode) mode, (Menu) menu);
	}

	public final boolean onPrepare(ActionMode a, Menu b)
	{
		c.c.b.i.b(a, "a");
		c.c.b.i.b(b, "b");
		return true;
	}

	DefaultPrepareHandler()
	{
		super(2);
	}
}
