package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import c.az;
import c.ba;

import kotlin.jvm.internal.Intrinsics;

import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.ExKtFragment;
import tiny.lib.misc.app.ViewBinders;

/**
 * Pager page showing one bitmap. onViewCreated reads the image, so it has to be set before the
 * view is created.
 */
@Layout("R.layout.preview_fragment_epub_image")
public final class EpubPreviewFragment$EpubCoverFragment extends ExKtFragment {

    public static final c.e.a_2 kotlinClass = c.c.b.p.a(EpubPreviewFragment$EpubCoverFragment.class);
    /**
     * Index 0 backs the imageView binding and index 1 the image.
     */
    private static final az[] PROPERTIES = {new ba("imageView"), new ba("image")};

    private final c.d.l<? super EpubPreviewFragment$EpubCoverFragment, ? extends ImageView> imageView = ViewBinders.fragmentLoader(this,
            null, 1);
    private final c.d.m<? super Object, Bitmap> image = c.d.b_2.b.a();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getImageView().setImageBitmap(getImage());
    }

    private final ImageView getImageView() {
        return imageView.a(this, PROPERTIES[0]);
    }

    public final Bitmap getImage() {
        return image.a(this, PROPERTIES[1]);
    }

    public final void setImage(Bitmap bitmap) {
        // Null is rejected here, so the image read in onViewCreated is never a null stored through
        // this setter.
        Intrinsics.checkParameterIsNotNull(bitmap, "<set-?>");
        image.a(this, PROPERTIES[1], bitmap);
    }
}
