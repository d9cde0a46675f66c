/*
 * On a click, brings back the owner's hidden media controller. show(0) keeps it up with no
 * timeout, and a controller already showing is left alone.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.view.View;

final class ControllerShowClickListener implements View.OnClickListener {

	final PreviewControlsAction owner;

	ControllerShowClickListener(PreviewControlsAction owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (!this.owner.controller.isShowing()) {
			this.owner.controller.show(0);
		}
	}
}
