package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;

import c.bk;

final class AudioPreviewConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final AudioPreviewFragment fragment;

    AudioPreviewConfigurer(AudioPreviewFragment audioPreviewFragment) {
        super(1);
        this.fragment = audioPreviewFragment;
    }

    /**
     * Sets up the load like the video preview does. The factory also receives the load object so
     * that cover failures are logged against it.
     */
    public final void configurePlayer(DeferredLoad<MediaPlayer> deferredLoad) {
        c.c.b.i.b(deferredLoad, "$receiver");
        deferredLoad.setReady(true);
        deferredLoad.setLoadClosure((c.c.a.b_2) new AudioPlayerFactory(this, deferredLoad));
        deferredLoad.setResultClosure((c.c.a.b_2) new AudioPlayerReadyHandler(this));
    }

    @Override
    public Object a(Object obj) {
        configurePlayer((DeferredLoad) obj);
        return bk.b;
    }
}
