/*
 * Shows the same failure message as NoPreviewFailedClosure. PreviewApplyClosure schedules it when
 * the result step or the fragment updates after it throw.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.R;

final class NoPreviewFailedClosureAlt extends Lambda implements Function1 {

	/**
	 * It holds no state, so one shared instance is enough.
	 */
	public static final NoPreviewFailedClosureAlt INSTANCE = new NoPreviewFailedClosureAlt();
	
	@Override
	public Object invoke(Object o) {
		showFailure((PreviewFragment) o);
		return Unit.INSTANCE;
	}

	public final void showFailure(PreviewFragment $receiver) {
		$receiver.showMessage(R.string.no_preview_failed);
	}

	NoPreviewFailedClosureAlt() {
		super(1);
	}
}
