/*
 * Receives the loaded video player, stores it on the fragment and connects it to the cover video
 * view's surface. It then builds a MediaController over a MediaPlayerControlAdapter, anchors it to
 * the preview frame and clears the loading state. Finally it hands the controller to a
 * ControllerShower through AsyncKt.doAsync.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import kotlin.Unit;

import tiny.lib.kt.async.AsyncKt;

final class VideoPlayerReadyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	final VideoPlayerConfigurer owner;

	VideoPlayerReadyHandler(VideoPlayerConfigurer videoPlayerConfigurer) {
		super(1);
		this.owner = videoPlayerConfigurer;
	}

	public final void onPlayerReady(MediaPlayer mediaPlayer) {
		// A null player leaves the fragment untouched, so its loading state and current message
		// stay as they were.
		if (mediaPlayer != null) {
			VideoPreviewFragment.setMediaPlayerOf(this.owner.fragment, mediaPlayer);
			VideoPreviewFragment.getCoverViewOf(this.owner.fragment).setSurfaceCallback((kotlin.jvm.functions.Function1) new SurfaceAttacher(mediaPlayer));
			VideoPreviewFragment.getCoverViewOf(this.owner.fragment).setup(mediaPlayer);
			// The false argument builds the controller without fast-forward and rewind buttons.
			MediaController mediaController = new MediaController((Context) this.owner.fragment.getActivity(), false);
			mediaController.setMediaPlayer((MediaController.MediaPlayerControl) new MediaPlayerControlAdapter(mediaPlayer));
			this.owner.fragment.showMessage(0);
			this.owner.fragment.setLoading(false);
			mediaController.setAnchorView((View) this.owner.fragment.getPreviewFrame());
			AsyncKt.doAsync(this.owner.fragment, (kotlin.jvm.functions.Function0) new ControllerShower(this, mediaController));
		}
	}

	@Override
	public Object invoke(Object obj) {
		onPlayerReady((MediaPlayer) obj);
		return Unit.INSTANCE;
	}
}
