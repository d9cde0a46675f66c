/*
 * Configures a DeferredLoad for video: it marks the load ready, uses the shared MediaPlayerFactory
 * to build the player and installs a VideoPlayerReadyHandler to receive it.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;

import kotlin.Unit;

final class VideoPlayerConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	final VideoPreviewFragment fragment;

	VideoPlayerConfigurer(VideoPreviewFragment videoPreviewFragment) {
		super(1);
		this.fragment = videoPreviewFragment;
	}

	public final void configureVideoPlayer(DeferredLoad<MediaPlayer> deferredLoad) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deferredLoad, "$receiver");
		deferredLoad.setReady(true);
		// The singleton keeps no state, so it can be shared across loads; unlike the audio path,
		// it extracts no cover art.
		deferredLoad.setLoadClosure((kotlin.jvm.functions.Function1) MediaPlayerFactory.INSTANCE);
		deferredLoad.setResultClosure((kotlin.jvm.functions.Function1) new VideoPlayerReadyHandler(this));
	}

	@Override
	public Object invoke(Object obj) {
		configureVideoPlayer((DeferredLoad) obj);
		return Unit.INSTANCE;
	}
}
