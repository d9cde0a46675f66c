package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.MenuItem;

/**
 * Default click handler: returns true for every item, so the click is reported handled without any
 * action.
 */
final class DefaultItemClickHandler extends c.c.b.j implements c.c.a.c_2
{
	public static final DefaultItemClickHandler INSTANCE = new DefaultItemClickHandler();

	@Override
	public Object a(Object mode, Object item)
	{
		return onItemClick((ActionMode) mode, (MenuItem) item);
	}

	public final boolean onItemClick(ActionMode a, MenuItem b)
	{
		c.c.b.i.b(a, "a");
		c.c.b.i.b(b, "b");
		return true;
	}

	DefaultItemClickHandler()
	{
		super(2);
	}
}
