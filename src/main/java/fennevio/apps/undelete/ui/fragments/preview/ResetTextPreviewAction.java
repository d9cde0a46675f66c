package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

final class ResetTextPreviewAction extends c.c.b.j implements c.c.a.a_2 {
	final TextFileReader owner;

	ResetTextPreviewAction(TextFileReader textFileReader) {
		super(0);
		this.owner = textFileReader;
	}

	/**
	 * Clears the text fragment's message and loading indicator, which it reaches through the
	 * reader's parent.
	 */
	public final void reset() {
		this.owner.parent.owner.showMessage(0);
		this.owner.parent.owner.setLoading(false);
	}

	@Override
	public Object a() {
		reset();
		return bk.b;
	}
}
