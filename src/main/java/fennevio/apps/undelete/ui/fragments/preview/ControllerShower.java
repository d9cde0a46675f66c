/*
 * Turns on and shows a video MediaController, then wires the cover view and the preview frame so
 * that a click shows it again when it is hidden.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.view.View;
import android.widget.MediaController;

import kotlin.Unit;

final class ControllerShower extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	final VideoPlayerReadyHandler owner;
	final MediaController controller;

	ControllerShower(VideoPlayerReadyHandler videoPlayerReadyHandler, MediaController mediaController) {
		super(0);
		this.owner = videoPlayerReadyHandler;
		this.controller = mediaController;
	}

	public final void showController() {
		MediaController mediaController = this.controller;
		mediaController.setEnabled(true);
		// A timeout of 0 keeps the controller on screen until something hides it.
		mediaController.show(0);
		// Both listeners share this object's controller and call show(0) only while it is hidden.
		ShowControllerOnTouch coverClickListener = new ShowControllerOnTouch(this);
		((View) VideoPreviewFragment.getCoverViewOf(this.owner.owner.fragment)).setOnClickListener((View.OnClickListener) coverClickListener);
		ShowControllerOnCoverClick frameClickListener = new ShowControllerOnCoverClick(this);
		((View) this.owner.owner.fragment.getPreviewFrame()).setOnClickListener((View.OnClickListener) frameClickListener);
	}

	@Override
	public Object invoke() {
		showController();
		return Unit.INSTANCE;
	}
}
