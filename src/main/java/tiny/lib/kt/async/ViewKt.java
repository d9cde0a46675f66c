package tiny.lib.kt.async;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewKt
{
	/**
	 * Never returns null, because a missing id throws kotlin.TypeCastException. The cast to T is unchecked, so a wrong
	 * view type fails at the caller.
	 */
	public static final <T extends View> T findView(View $receiver, int id)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		View view = $receiver.findViewById(id);
		if (view == null)
		{
			throw new kotlin.TypeCastException("android.view.View! cannot be cast to T");
		}else {
			return (T)view;
		}
	}

	public static final Iterator<View> childIterator(ViewGroup $receiver)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return (Iterator)(new ViewGroupIterator($receiver));
	}

	/**
	 * Each iteration starts a new iterator from the first child.
	 */
	public static final kotlin.sequences.Sequence<View> childrenOf(ViewGroup $receiver)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return (kotlin.sequences.Sequence)(new ViewGroupIterable($receiver));
	}
}
