/*
 * Previews a video file. loadPreview passes a VideoPlayerConfigurer to runPreview, and its ready
 * handler stores the prepared player here through setMediaPlayerOf. The static accessors give
 * those helper classes access to the private player and cover view. onDestroyView and onDetach
 * stop the player if it is playing and then release it; they log any error and still call the
 * superclass method.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.widgets.ExVideoView;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.annotations.FragmentLayout;
import tiny.lib.misc.app.FragmentLoaderKt;

@FragmentLayout(layout = "R.layout.preview_fragment_video")
public final class VideoPreviewFragment extends PreviewFragment {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoPreviewFragment.class);

    private static final KProperty[] coverViewProperties = new KProperty[]{new PropertyReference1Impl(VideoPreviewFragment.class, "coverView", "getCoverView()Ljava/lang/Object;", 0)};

    /**
     * Null until a player is ready, and null again after onDestroyView releases it.
     */
    private MediaPlayer mediaPlayer;

    private final kotlin.properties.ReadOnlyProperty<? super VideoPreviewFragment, ? extends ExVideoView> coverViewDelegate = FragmentLoaderKt.createLoader(this, null, 1);

    public static final ExVideoView getCoverViewOf(VideoPreviewFragment fragment) {
        return fragment.getCoverView();
    }

    public static final void setMediaPlayerOf(VideoPreviewFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
    }

    public static final MediaPlayer getMediaPlayerOf(VideoPreviewFragment fragment) {
        return fragment.mediaPlayer;
    }

    /**
     * Resolved through the loader delegate, keyed by the coverView property descriptor.
     */
    private final ExVideoView getCoverView() {
        return (ExVideoView) this.coverViewDelegate.getValue(this, coverViewProperties[0]);
    }

    @Override
    protected void loadPreview(FileObject file) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");
        runPreview(file, (kotlin.jvm.functions.Function1) new VideoPlayerConfigurer(this));
    }

    @Override
    public void onDetach() {
        try {
            // stop is called only while the player is playing; release follows whether or not
            // playback was running.
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
        } catch (Exception e) {
            AsyncKt.logInfo(this, "Error", (Throwable) e);
            // super.onDetach runs on the error path too, because Android throws if a fragment
            // skips the superclass call.
            super.onDetach();
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
                // Clearing the field lets the later onDetach, which normally follows
                // onDestroyView, skip the player that was already released.
                this.mediaPlayer = null;
            }
        } catch (Exception e) {
            AsyncKt.logInfo(this, "Error", (Throwable) e);
            super.onDestroyView();
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        super.onDestroyView();
    }
}
