/*
 * Registered by ExVideoView.setup on the view's SurfaceHolder. When the surface is created, it
 * hands the holder to the view's surface callback, which is a no-op by default. Surface changes
 * and destruction are ignored.
 */
package fennevio.apps.undelete.ui.widgets;

import android.view.SurfaceHolder;

import kotlin.jvm.internal.Reflection;

public final class VideoSurfaceCallback implements SurfaceHolder.Callback {

	/** Passes the created surface holder to the view's callback. */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The callback is fetched at each creation, so one set after setup still takes effect, and
		// a recreated surface invokes it again.
		ExVideoView.getSurfaceCallback(videoView).invoke(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * The view whose surface callback is looked up in surfaceCreated.
	 */
	final ExVideoView videoView;

	public static final kotlin.reflect.KClass LOGGER = Reflection.getOrCreateKotlinClass(VideoSurfaceCallback.class);

	VideoSurfaceCallback(ExVideoView videoView) {
		this.videoView = videoView;
	}
}
