/*
 * A surface callback that VideoPlayerReadyHandler installs on the video view. Each SurfaceHolder
 * it receives becomes the display of the captured MediaPlayer, so video frames render onto that
 * surface.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import kotlin.Unit;

final class SurfaceAttacher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	final MediaPlayer player;

	SurfaceAttacher(MediaPlayer mediaPlayer) {
		super(1);
		this.player = mediaPlayer;
	}

	public final void attachSurface(SurfaceHolder surfaceHolder) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(surfaceHolder, "it");
		this.player.setDisplay(surfaceHolder);
	}

	@Override
	public Object invoke(Object obj) {
		attachSurface((SurfaceHolder) obj);
		return Unit.INSTANCE;
	}
}
