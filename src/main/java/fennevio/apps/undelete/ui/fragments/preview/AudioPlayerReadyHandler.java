package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import c.bk;

import tiny.lib.kt.async.AsyncKt;

final class AudioPlayerReadyHandler extends c.c.b.j implements c.c.a.b_2 {
    final AudioPreviewConfigurer owner;

    AudioPlayerReadyHandler(AudioPreviewConfigurer audioPreviewConfigurer) {
        super(1);
        this.owner = audioPreviewConfigurer;
    }

    /**
     * A null player is ignored. Otherwise the player is stored first so that teardown can release
     * it.
     */
    public final void onPlayerReady(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            AudioPreviewFragment.setMediaPlayer(this.owner.fragment, mediaPlayer);
            MediaController mediaController = new MediaController((Context) this.owner.fragment.getActivity(), false);
            mediaController.setMediaPlayer((MediaController.MediaPlayerControl) new AudioPlayerControl(mediaPlayer));
            this.owner.fragment.showMessage(0);
            this.owner.fragment.setLoading(false);
            // The controller is anchored to the cover view, and this must happen before it is
            // shown.
            View view = (View) AudioPreviewFragment.getCoverView(this.owner.fragment);
            mediaController.setAnchorView(view);
            // Showing the controller is posted rather than done inline.
            AsyncKt.doAsync(this.owner.fragment, (c.c.a.a_2) new PreviewControlsAction(this, mediaController));
        }
    }

    @Override
    public Object a(Object obj) {
        onPlayerReady((MediaPlayer) obj);
        return bk.b;
    }
}
