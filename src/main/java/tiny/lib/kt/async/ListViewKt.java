/*
 * Counts checked list items. It uses getCheckedItemCount when the AsyncContext settings accept
 * their current value, and otherwise the length of getCheckedItemIds().
 */
package tiny.lib.kt.async;

import android.widget.ListView;

import tiny.lib.kt.dialog.AsyncContext;

public final class ListViewKt
{
	public static final int checkedItemCount(ListView $receiver)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return AsyncContext.Companion.getSettings()
		    .check(AsyncContext.Companion.getSettings().current())
		    ? $receiver.getCheckedItemCount() : $receiver.getCheckedItemIds().length;
	}
}
