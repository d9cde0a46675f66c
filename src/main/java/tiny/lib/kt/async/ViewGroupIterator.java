/*
 * Walks a ViewGroup's children by index, reading getChildCount on each hasNext, so children added
 * or removed mid-walk change what remains. remove is unsupported.
 */
package tiny.lib.kt.async;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewGroupIterator.class);

	private int index;

	@Override
	public Object next()
	{
		return nextView();
	}

	@Override
	public boolean hasNext()
	{
		return index < group.getChildCount();
	}

	public View nextView()
	{
		// The post-increment returns the child at the current index and then advances. Callers
		// must check hasNext first, since nextView does no bounds check of its own.
		View child = group.getChildAt(index++);
		return child;
	}

	final ViewGroup group;

	ViewGroupIterator(ViewGroup group)
	{
		super();
		this.group = group;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException("Mutating immutable collection");
	}
}
