/*
 * Adapts a MediaPlayer to MediaController.MediaPlayerControl so a MediaController can drive it.
 * Playback, position, duration and seeking all go straight to the wrapped player.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;
import android.widget.MediaController;

public final class MediaPlayerControlAdapter implements MediaController.MediaPlayerControl {
	public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaPlayerControlAdapter.class);
	final MediaPlayer player;

	MediaPlayerControlAdapter(MediaPlayer mediaPlayer) {
		this.player = mediaPlayer;
	}

	@Override
	public int getAudioSessionId() {
		return this.player.getAudioSessionId();
	}

	/**
	 * Pausing and seeking in both directions are always reported as available, so the controller
	 * enables its pause and seek buttons.
	 */
	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	/**
	 * Always 0, so the controller's progress bar shows no buffered portion.
	 */
	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return this.player.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return this.player.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return this.player.isPlaying();
	}

	@Override
	public void pause() {
		this.player.pause();
	}

	@Override
	public void seekTo(int i) {
		this.player.seekTo(i);
	}

	@Override
	public void start() {
		this.player.start();
	}
}
