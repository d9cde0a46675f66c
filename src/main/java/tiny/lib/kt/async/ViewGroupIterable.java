/*
 * Sequence over a ViewGroup's children. Each iterator() call starts a new ViewGroupIterator at
 * index 0, so the sequence can be walked more than once and always sees the current children.
 */
package tiny.lib.kt.async;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterable implements kotlin.sequences.Sequence<View>
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewGroupIterable.class);

	@Override
	public Iterator<View> iterator()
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
