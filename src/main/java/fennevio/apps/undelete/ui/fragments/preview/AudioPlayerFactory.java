/*
 * Builds a prepared, non-looping MediaPlayer for an audio file, after first trying to load the
 * file's cover art into the fragment. A failed cover extraction is logged against the DeferredLoad
 * receiver and ignored, so playback still loads without art. A failed player setup releases the
 * player and rethrows through sneakyThrow, so callers see the original exception even when it is
 * checked.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;

import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.async.AsyncKt;

final class AudioPlayerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Used only as the object the cover-extraction error is logged against.
     */
    final DeferredLoad receiver;
    final AudioPreviewConfigurer owner;

    AudioPlayerFactory(AudioPreviewConfigurer audioPreviewConfigurer, DeferredLoad deferredLoad) {
        super(1);
        this.owner = audioPreviewConfigurer;
        this.receiver = deferredLoad;
    }

    public final MediaPlayer createPlayer(FileObject fileObject) {
        try {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileObject, "it");
            coverExtraction:
            {
                try {
                    AudioPreviewFragment.extractCoverFor(this.owner.fragment, fileObject);
                } catch (Exception e) {
                    AsyncKt.logInfo(this.receiver, "Error", (Throwable) e);
                    // Leaving the labelled block skips the inline marker and goes on to player
                    // creation, so a missing cover never blocks playback.
                    break coverExtraction;
                }
                kotlin.jvm.internal.InlineMarker.afterInlineCall();
            }
            ParcelFileDescriptor descriptor = fileObject.openDescriptor();
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(descriptor.getFileDescriptor());
                mediaPlayer.prepare();
                mediaPlayer.setLooping(false);
            } catch (Throwable failure) {
                // Frees the native player when setDataSource or prepare fails, before the
                // exception propagates.
                mediaPlayer.release();
                throw failure;
            } finally {
                // Runs on both paths, so this method never leaves the descriptor opened above
                // open.
                descriptor.close();
            }
            return mediaPlayer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke(Object obj) {
        return createPlayer((FileObject) obj);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
