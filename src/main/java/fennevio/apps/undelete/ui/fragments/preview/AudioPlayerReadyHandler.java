/*
 * Receives the loaded audio player and stores it on the fragment. It builds a MediaController
 * driven through an AudioPlayerControl wrapper, clears the fragment's loading state and anchors
 * the controller to the cover view. Showing the controller is then handed to a
 * PreviewControlsAction through AsyncKt.doAsync.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import kotlin.Unit;

import tiny.lib.kt.async.AsyncKt;

final class AudioPlayerReadyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final AudioPreviewConfigurer owner;

    AudioPlayerReadyHandler(AudioPreviewConfigurer audioPreviewConfigurer) {
        super(1);
        this.owner = audioPreviewConfigurer;
    }

    public final void onPlayerReady(MediaPlayer mediaPlayer) {
        // A null player leaves the fragment untouched, so its loading state and message stay as
        // they were.
        if (mediaPlayer != null) {
            AudioPreviewFragment.setMediaPlayer(this.owner.fragment, mediaPlayer);
            // The false argument builds the controller without fast-forward and rewind buttons.
            MediaController mediaController = new MediaController((Context) this.owner.fragment.getActivity(), false);
            mediaController.setMediaPlayer((MediaController.MediaPlayerControl) new AudioPlayerControl(mediaPlayer));
            this.owner.fragment.showMessage(0);
            this.owner.fragment.setLoading(false);
            View view = (View) AudioPreviewFragment.getCoverView(this.owner.fragment);
            mediaController.setAnchorView(view);
            AsyncKt.doAsync(this.owner.fragment, (kotlin.jvm.functions.Function0) new PreviewControlsAction(this, mediaController));
        }
    }

    @Override
    public Object invoke(Object obj) {
        onPlayerReady((MediaPlayer) obj);
        return Unit.INSTANCE;
    }
}
