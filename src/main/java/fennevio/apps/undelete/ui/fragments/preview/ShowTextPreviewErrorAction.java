/*
 * A no-argument action that calls PreviewFragment.showMessageWithDefault with 0 and 1 on the text
 * preview fragment, which it reaches through its TextFileReader owner.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

final class ShowTextPreviewErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final TextFileReader owner;

	ShowTextPreviewErrorAction(TextFileReader textFileReader) {
		super(0);
		this.owner = textFileReader;
	}

	public final void showError() {
		PreviewFragment.showMessageWithDefault(this.owner.parent.fragment, 0, 1);
	}

	@Override
	public Object invoke() {
		showError();
		return Unit.INSTANCE;
	}
}
