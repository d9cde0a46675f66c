/*
 * Does the same as the cover listener, but is set on the preview frame: a click shows a hidden
 * controller with no timeout and otherwise does nothing.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.view.View;

final class ControllerShowClickListenerAlt implements View.OnClickListener {

	final PreviewControlsAction owner;

	ControllerShowClickListenerAlt(PreviewControlsAction owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (!this.owner.controller.isShowing()) {
			this.owner.controller.show(0);
		}
	}
}
