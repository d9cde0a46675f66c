package tiny.lib.kt.extensions;

import android.view.View;
import android.view.ViewGroup;

import tiny.lib.kt.async.ViewKt;

public final class ViewGroupExtensions
{
	/** The group's children, read afresh on each iteration. */
	public static kotlin.sequences.Sequence<View> childrenOf(ViewGroup $receiver)
	{
		return ViewKt.childrenOf($receiver);
	}
}
