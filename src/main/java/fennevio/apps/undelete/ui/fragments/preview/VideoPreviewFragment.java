package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;

import c.az;
import c.ba;
import c.bk;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.widgets.ExVideoView;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.annotations.FragmentLayout;
import tiny.lib.misc.app.FragmentLoaderKt;

/**
 * Plays a video file. It keeps the player so that tearing down the view or the fragment can stop
 * and release it.
 */
@FragmentLayout(layout = "R.layout.preview_fragment_video")
public final class VideoPreviewFragment extends PreviewFragment {
    public static final c.e.a_2 log = c.c.b.p.a(VideoPreviewFragment.class);

    private static final az[] coverViewProperties = new az[]{new ba("coverView")};

    private MediaPlayer mediaPlayer;

    private final c.d.l<? super VideoPreviewFragment, ? extends ExVideoView> coverViewDelegate = FragmentLoaderKt.createLoader(this, null, 1);

    /**
     * These static accessors give the separate closure classes access to the private cover view
     * and player.
     */
    public static final ExVideoView getCoverViewOf(VideoPreviewFragment fragment) {
        return fragment.getCoverView();
    }

    public static final void setMediaPlayerOf(VideoPreviewFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
    }

    public static final MediaPlayer getMediaPlayerOf(VideoPreviewFragment fragment) {
        return fragment.mediaPlayer;
    }

    private final ExVideoView getCoverView() {
        return (ExVideoView) this.coverViewDelegate.a(this, coverViewProperties[0]);
    }

    @Override
    protected void loadPreview(FileObject file) {
        c.c.b.i.b(file, "file");
        runPreview(file, (c.c.a.b_2) new VideoPlayerConfigurer(this));
    }

    /**
     * Stops the player only while it is playing, then releases it. Any exception is logged, and
     * the super call still runs on both paths.
     */
    @Override
    public void onDetach() {
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
                bk unit = bk.b;
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                bk unit2 = bk.b;
            }
            bk unit3 = bk.b;
        } catch (Exception e) {
            AsyncKt.logInfo(this, "Error", (Throwable) e);
            super.onDetach();
            return;
        }
        c.c.b.e.a();
        super.onDetach();
    }

    /**
     * Does the same teardown as onDetach. Errors are logged, and super.onDestroyView is always
     * called.
     */
    @Override
    public void onDestroyView() {
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
                bk unit = bk.b;
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                bk unit2 = bk.b;
            }
            bk unit3 = bk.b;
        } catch (Exception e) {
            AsyncKt.logInfo(this, "Error", (Throwable) e);
            super.onDestroyView();
            return;
        }
        c.c.b.e.a();
        super.onDestroyView();
    }
}
