package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;

import c.bk;

final class VideoPlayerConfigurer extends c.c.b.j implements c.c.a.b_2 {
	final VideoPreviewFragment fragment;

	VideoPlayerConfigurer(VideoPreviewFragment videoPreviewFragment) {
		super(1);
		this.fragment = videoPreviewFragment;
	}

	/**
	 * Marks the load ready and builds the player with the shared factory. The resulting player
	 * goes to the ready handler, which wires it into the fragment.
	 */
	public final void configureVideoPlayer(DeferredLoad<MediaPlayer> deferredLoad) {
		c.c.b.i.b(deferredLoad, "$receiver");
		deferredLoad.setReady(true);
		deferredLoad.setLoadClosure((c.c.a.b_2) MediaPlayerFactory.INSTANCE);
		deferredLoad.setResultClosure((c.c.a.b_2) new VideoPlayerReadyHandler(this));
	}

	@Override
	public Object a(Object obj) {
		configureVideoPlayer((DeferredLoad) obj);
		return bk.b;
	}
}
