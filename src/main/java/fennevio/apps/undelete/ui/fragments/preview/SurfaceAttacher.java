package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import c.bk;

final class SurfaceAttacher extends c.c.b.j implements c.c.a.b_2 {
	final MediaPlayer player;

	SurfaceAttacher(MediaPlayer mediaPlayer) {
		super(1);
		this.player = mediaPlayer;
	}

	/**
	 * Points the player's video output at the surface that the cover view's callback hands over.
	 */
	public final void attachSurface(SurfaceHolder surfaceHolder) {
		c.c.b.i.b(surfaceHolder, "it");
		this.player.setDisplay(surfaceHolder);
	}

	@Override
	public Object a(Object obj) {
		attachSurface((SurfaceHolder) obj);
		return bk.b;
	}
}
