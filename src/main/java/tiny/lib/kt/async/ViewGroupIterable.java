package tiny.lib.kt.async;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Re-iterable view over a group's children. Nothing is copied, so each pass sees the group's
 * current children.
 */
public final class ViewGroupIterable implements c.bd<View>
{
	@SuppressWarnings("UnusedAssignment")
	public final static c.e.a_2 LOG = c.c.b.p.a(ViewGroupIterable.class);

	@Override
	public Iterator<View> a()
	{
		return ViewKt.childIterator(group);
	}

	final ViewGroup group;

	ViewGroupIterable(ViewGroup group)
	{
		super();
		this.group = group;
	}
}
