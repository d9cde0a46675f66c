/*
 * A stateless shared factory that opens a file descriptor and returns a prepared, non-looping
 * MediaPlayer for it, with no cover extraction.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;

import fennevio.apps.undelete.storage.FileObject;

final class MediaPlayerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public static final MediaPlayerFactory INSTANCE = new MediaPlayerFactory();

	MediaPlayerFactory() {
		super(1);
	}

	public final MediaPlayer createPlayer(FileObject fileObject) {
		MediaPlayer mediaPlayer = null;
		try {
			kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileObject, "it");
			// The player is created before the descriptor is opened, so the catch below releases
			// it even when openDescriptor fails.
			mediaPlayer = new MediaPlayer();
			ParcelFileDescriptor openDescriptor = fileObject.openDescriptor();
			try {
				mediaPlayer.setDataSource(openDescriptor.getFileDescriptor());
				mediaPlayer.prepare();
				mediaPlayer.setLooping(false);
			} finally {
				openDescriptor.close();
			}
			return mediaPlayer;
		} catch (Throwable thrown) {
			// Any failure releases the player before the error is rethrown, including a failure to
			// close the descriptor after a successful prepare.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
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
