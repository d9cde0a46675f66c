package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

final class TextLineAdder extends c.c.b.j implements c.c.a.b_2 {
	final StringListAdapter adapter;

	TextLineAdder(StringListAdapter stringListAdapter) {
		super(1);
		this.adapter = stringListAdapter;
	}

	/**
	 * Appends one string to the adapter as a new row. It is called once per string dispatched to
	 * the callback.
	 */
	public final void addLine(String str) {
		c.c.b.i.b(str, "it");
		this.adapter.add(str);
	}

	@Override
	public Object a(Object obj) {
		addLine((String) obj);
		return bk.b;
	}
}
