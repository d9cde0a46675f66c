/*
 * Lets a standard media controller drive playback. Position, duration, session id and play state
 * are read from the wrapped player, and start, pause and seek are passed to it. Pausing and
 * seeking in both directions are always reported as allowed.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;
import android.widget.MediaController;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Forwards the media controller's calls to a {@link MediaPlayer}.
 */
public final class AudioPlayerControl implements MediaController.MediaPlayerControl {

	public static final KClass logger = Reflection
			.getOrCreateKotlinClass(AudioPlayerControl.class);

	/**
	 * The player is only used here: nothing in this class prepares, stops or releases it.
	 */
	final MediaPlayer player;

	AudioPlayerControl(final MediaPlayer player) {
		this.player = player;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getBufferPercentage() {
		// Zero buffered percent is always reported, so the controller draws no buffering progress.
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return player.getDuration();
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		return player.getAudioSessionId();
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public void pause() {
		player.pause();
	}

	@Override
	public void seekTo(int position) {
		player.seekTo(position);
	}

	@Override
	public void start() {
		player.start();
	}

}
