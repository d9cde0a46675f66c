/*
 * Sets a captured bitmap as the image of an audio preview fragment's cover view whenever it is
 * invoked as a no-argument Kotlin function, then returns Unit.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;

import kotlin.Unit;

final class AudioCoverUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final AudioPreviewFragment fragment;

    /**
     * Captured once at construction, so every invoke shows this same bitmap.
     */
    final Bitmap bitmap;

    AudioCoverUpdater(AudioPreviewFragment audioPreviewFragment, Bitmap bitmap) {
        super(0);
        this.fragment = audioPreviewFragment;
        this.bitmap = bitmap;
    }

    public final void updateCover() {
        AudioPreviewFragment.getCoverView(this.fragment).setImageBitmap(this.bitmap);
    }

    @Override
    public final Object invoke() {
        updateCover();
        return Unit.INSTANCE;
    }
}
