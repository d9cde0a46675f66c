/*
 * A no-argument action that calls showMessage(0) and turns off the loading state on the text
 * preview fragment, which it reaches through its TextFileReader owner.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

final class ResetTextPreviewAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final TextFileReader owner;

	ResetTextPreviewAction(TextFileReader textFileReader) {
		super(0);
		this.owner = textFileReader;
	}

	public final void reset() {
		this.owner.parent.fragment.showMessage(0);
		this.owner.parent.fragment.setLoading(false);
	}

	@Override
	public Object invoke() {
		reset();
		return Unit.INSTANCE;
	}
}
