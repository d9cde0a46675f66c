/*
 * Shows the no-preview-failed message on a preview fragment. PreviewLoadClosure schedules it when
 * the load step throws.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.R;

final class NoPreviewFailedClosure extends Lambda implements Function1 {

	/**
	 * It holds no state, so this one instance serves every failure.
	 */
	public static final NoPreviewFailedClosure INSTANCE = new NoPreviewFailedClosure();
	
	@Override
	public Object invoke(Object o) {
		showFailure((PreviewFragment) o);
		return Unit.INSTANCE;
	}

	public final void showFailure(PreviewFragment $receiver) {
		$receiver.showMessage(R.string.no_preview_failed);
	}
	
	NoPreviewFailedClosure() {
		super(1);
	}
}
