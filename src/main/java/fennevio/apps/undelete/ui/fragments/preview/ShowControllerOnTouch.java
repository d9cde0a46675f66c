/*
 * A click listener, set on the video cover view, that shows its ControllerShower's controller with
 * no timeout whenever the controller is hidden.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.view.View;

final class ShowControllerOnTouch implements View.OnClickListener {
	final ControllerShower owner;

	ShowControllerOnTouch(ControllerShower controllerShower) {
		this.owner = controllerShower;
	}

	@Override
	public final void onClick(View view) {
		if (!this.owner.controller.isShowing()) {
			this.owner.controller.show(0);
		}
	}
}
