/*
 * Runs once the audio player is ready. The fragment is reached through the ready handler's owner
 * chain, and the listeners share this action's controller.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.widget.MediaController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Enables the media controller and shows it again when the cover or the
 * preview frame is tapped.
 */
final class PreviewControlsAction extends Lambda implements Function0 {

	final AudioPlayerReadyHandler fragment;
	final MediaController controller;

	PreviewControlsAction(AudioPlayerReadyHandler fragment, MediaController controller) {
		super(0);
		this.fragment = fragment;
		this.controller = controller;
	}
	
	@Override
	public Object invoke() {
		this.setupControls();
		return Unit.INSTANCE;
	}

	public final void setupControls() {
		this.controller.setEnabled(true);
		this.controller.show(0);
		// Both click targets belong to the same fragment, and either listener re-shows the one
		// controller.
		AudioPreviewFragment.getCoverView(this.fragment.owner.fragment).setOnClickListener(new ControllerShowClickListener(this));
		this.fragment.owner.fragment.getPreviewFrame().setOnClickListener(
				new ControllerShowClickListenerAlt(this));
	}
}
