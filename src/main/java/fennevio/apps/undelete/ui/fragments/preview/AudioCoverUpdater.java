package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;

import c.bk;

/**
 * A zero-argument closure that puts the given bitmap into the audio fragment's cover view.
 */
final class AudioCoverUpdater extends c.c.b.j implements c.c.a.a_2 {
    final AudioPreviewFragment fragment;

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
    public final Object a() {
        updateCover();
        return bk.b;
    }
}
