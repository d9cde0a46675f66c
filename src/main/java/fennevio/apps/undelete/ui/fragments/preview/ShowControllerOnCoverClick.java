/*
 * A click listener, set on the video preview frame, that shows its ControllerShower's controller
 * with no timeout whenever the controller is hidden.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.view.View;

final class ShowControllerOnCoverClick implements View.OnClickListener {
	final ControllerShower owner;

	ShowControllerOnCoverClick(ControllerShower controllerShower) {
		this.owner = controllerShower;
	}

	@Override
	public final void onClick(View view) {
		if (!this.owner.controller.isShowing()) {
			this.owner.controller.show(0);
		}
	}
}
