/*
 * Previews an audio file: loadPreview hands an AudioPreviewConfigurer to the shared runPreview
 * flow. The static accessors expose the cover view, the MediaPlayer field and cover extraction to
 * code outside the class. extractCover reads embedded art through MediaMetadataRetriever and
 * passes the decoded bitmap to an AudioCoverUpdater through Extensions.uiThread. onDestroyView and
 * onDetach both stop the player if it is playing and then release it.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import fennevio.apps.undelete.storage.FileObject;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tiny.lib.kt.utils.Extensions;
import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.ViewBinders;

@Layout("R.layout.preview_fragment_audio")
public final class AudioPreviewFragment extends PreviewFragment {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AudioPreviewFragment.class);
    /**
     * Property metadata passed to the view delegate's getValue; index 0 belongs to coverView.
     */
    private static final KProperty[] PROPERTIES = {new PropertyReference1Impl(AudioPreviewFragment.class, "coverView", "getCoverView()Ljava/lang/Object;", 0)};

    private MediaPlayer mediaPlayer;

    /**
     * Read only through getCoverView, which supplies PROPERTIES[0].
     */
    private final kotlin.properties.ReadOnlyProperty<? super AudioPreviewFragment, ? extends ImageView> coverView = ViewBinders.fragmentLoader(this, null, 1);

    // Accessors used by the preview callbacks
    public static final ImageView getCoverView(AudioPreviewFragment fragment) {
        return fragment.getCoverView();
    }

    public static final void setMediaPlayer(AudioPreviewFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
    }

    public static final void extractCoverFor(AudioPreviewFragment fragment, FileObject file) throws IOException {
        fragment.extractCover(file);
    }

    public static final MediaPlayer accessMediaPlayer(AudioPreviewFragment fragment) {
        return fragment.mediaPlayer;
    }

    @Override
    protected void loadPreview(FileObject file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        runPreview(file, (Function1) new AudioPreviewConfigurer(this));
    }

    @Override
    public void onDetach() {
        try {
            MediaPlayer player = accessMediaPlayer(this);
            // The null check folds into isPlaying, so a player that was never set counts as not
            // playing.
            if (player != null ? player.isPlaying() : false) {
                MediaPlayer playing = accessMediaPlayer(this);
                if (playing != null) {
                    playing.stop();
                }
            }
            MediaPlayer current = accessMediaPlayer(this);
            if (current != null) {
                current.release();
            }
        } catch (Exception e) {
            Extensions.logError(this, "Error", (Throwable) e);
            // A failure while stopping or releasing is logged, and super.onDetach still runs,
            // because Android requires the superclass call.
            super.onDetach();
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        try {
            MediaPlayer player = accessMediaPlayer(this);
            if (player != null ? player.isPlaying() : false) {
                MediaPlayer playing = accessMediaPlayer(this);
                if (playing != null) {
                    playing.stop();
                }
            }
            MediaPlayer current = accessMediaPlayer(this);
            if (current != null) {
                current.release();
                // Clearing the field after release means a later onDetach finds no player and
                // leaves the released one alone.
                setMediaPlayer(this, null);
            }
        } catch (Exception e) {
            Extensions.logError(this, "Error", (Throwable) e);
            super.onDestroyView();
            return;
        }
        kotlin.jvm.internal.InlineMarker.afterInlineCall();
        super.onDestroyView();
    }

    private final void extractCover(FileObject file) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        ParcelFileDescriptor descriptor = null;
        try {
            // If openDescriptor throws, descriptor stays null and the finally block skips closing
            // it.
            descriptor = file.openDescriptor();
            retriever.setDataSource(descriptor.getFileDescriptor());
            byte[] data = retriever.getEmbeddedPicture();
            // getEmbeddedPicture returns null when the file has no embedded picture, and in that
            // case nothing is posted.
            if (data != null) {
                // decodeByteArray returns null for bytes it cannot decode, and that result is
                // still passed to AudioCoverUpdater.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Extensions.uiThread(this, (Function0) new AudioCoverUpdater(this, bitmap));
            }
        } finally {
            // The nested finally closes the descriptor even when retriever.release throws.
            try {
                retriever.release();
            } finally {
                if (descriptor != null) {
                    descriptor.close();
                }
            }
        }
    }

    private final ImageView getCoverView() {
        return coverView.getValue(this, PROPERTIES[0]);
    }
}
