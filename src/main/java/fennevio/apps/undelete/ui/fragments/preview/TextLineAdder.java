/*
 * Appends each string it receives to a StringListAdapter. TextPreviewFragment wraps it in a
 * callback message so that text lines reach the list.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

final class TextLineAdder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	final StringListAdapter adapter;

	TextLineAdder(StringListAdapter stringListAdapter) {
		super(1);
		this.adapter = stringListAdapter;
	}

	public final void addLine(String line) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(line, "it");
		this.adapter.add(line);
	}

	@Override
	public Object invoke(Object obj) {
		addLine((String) obj);
		return Unit.INSTANCE;
	}
}
