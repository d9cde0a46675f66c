package fennevio.apps.undelete.ui.fragments.preview;

import c.bk;

final class ShowTextPreviewErrorAction extends c.c.b.j implements c.c.a.a_2 {
	final TextFileReader owner;

	ShowTextPreviewErrorAction(TextFileReader textFileReader) {
		super(0);
		this.owner = textFileReader;
	}

	/**
	 * Switches the text fragment to its default message through the shared static helper.
	 */
	public final void showError() {
		PreviewFragment.showMessageWithDefault(this.owner.parent.owner, 0, 1);
	}

	@Override
	public Object a() {
		showError();
		return bk.b;
	}
}
