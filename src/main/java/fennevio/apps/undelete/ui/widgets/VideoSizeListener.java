/*
 * Keeps ExVideoView's stored video size in step with the MediaPlayer and requests layout, so
 * onMeasure refits the view to the video's aspect ratio.
 */
package fennevio.apps.undelete.ui.widgets;

import android.media.MediaPlayer;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

	@Override
	public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
		// Reads the size back from the player instead of using the width and height arguments.
		ExVideoView.setVideoWidth(videoView, mediaPlayer.getVideoWidth());
		ExVideoView.setVideoHeight(videoView, mediaPlayer.getVideoHeight());

		videoView.requestLayout();
	}

	VideoSizeListener(ExVideoView view) {
		this.videoView = view;
	}

	final ExVideoView videoView;
}
