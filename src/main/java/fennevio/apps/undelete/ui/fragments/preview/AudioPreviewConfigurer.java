/*
 * Configures a DeferredLoad for audio: it marks the load ready, installs an AudioPlayerFactory to
 * build the player and installs an AudioPlayerReadyHandler to receive it. Both helpers reach the
 * fragment through this object's fragment field.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;

import kotlin.Unit;

final class AudioPreviewConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final AudioPreviewFragment fragment;

    AudioPreviewConfigurer(AudioPreviewFragment audioPreviewFragment) {
        super(1);
        this.fragment = audioPreviewFragment;
    }

    public final void configurePlayer(DeferredLoad<MediaPlayer> deferredLoad) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(deferredLoad, "$receiver");
        deferredLoad.setReady(true);
        // The DeferredLoad itself is passed in so the factory can use it as the log target for
        // cover errors.
        deferredLoad.setLoadClosure((kotlin.jvm.functions.Function1) new AudioPlayerFactory(this, deferredLoad));
        deferredLoad.setResultClosure((kotlin.jvm.functions.Function1) new AudioPlayerReadyHandler(this));
    }

    @Override
    public Object invoke(Object obj) {
        configurePlayer((DeferredLoad) obj);
        return Unit.INSTANCE;
    }
}
