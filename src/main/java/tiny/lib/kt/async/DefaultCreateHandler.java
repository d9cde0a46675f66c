package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.Menu;

/**
 * Default create handler: returns true, so the action mode starts with whatever menu it was given.
 */
final class DefaultCreateHandler extends c.c.b.j implements c.c.a.c_2
{
	public static final DefaultCreateHandler INSTANCE = new DefaultCreateHandler();

	@Override
	public Object a(Object mode, Object menu)
	{
		return onCreate((ActionMode) mode, (Menu) menu);
	}

	public final boolean onCreate(ActionMode a, Menu b)
	{
		c.c.b.i.b(a, "a");
		c.c.b.i.b(b, "b");
		return true;
	}

	DefaultCreateHandler()
	{
		super(2);
	}
}
