/*
 * Shows one bitmap in an ImageView: the owner stores it with setImage, and onViewCreated copies it
 * into the bound view. The image is held in a Delegates.notNull property, so setImage has to run
 * before the view is created, or getImage throws IllegalStateException.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Intrinsics;

import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.ExKtFragment;
import tiny.lib.misc.app.ViewBinders;

@Layout("R.layout.preview_fragment_epub_image")
public final class EpubPreviewFragment$EpubCoverFragment extends ExKtFragment {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EpubPreviewFragment$EpubCoverFragment.class);
    /**
     * Index 0 holds the image view delegate's metadata and index 1 the image property's, matching
     * getImageView and getImage.
     */
    private static final KProperty[] PROPERTIES = {new PropertyReference1Impl(EpubPreviewFragment$EpubCoverFragment.class, "imageView", "getImageView()Ljava/lang/Object;", 0), new PropertyReference1Impl(EpubPreviewFragment$EpubCoverFragment.class, "image", "getImage()Ljava/lang/Object;", 0)};

    private final kotlin.properties.ReadOnlyProperty<? super EpubPreviewFragment$EpubCoverFragment, ? extends ImageView> imageView = ViewBinders.fragmentLoader(this,
            null, 1);
    private final kotlin.properties.ReadWriteProperty<? super Object, Bitmap> image = kotlin.properties.Delegates.INSTANCE.notNull();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getImageView().setImageBitmap(getImage());
    }

    private final ImageView getImageView() {
        return imageView.getValue(this, PROPERTIES[0]);
    }

    public final Bitmap getImage() {
        return image.getValue(this, PROPERTIES[1]);
    }

    public final void setImage(Bitmap bitmap) {
        // Null is rejected here, so once set, the notNull delegate only ever holds a real bitmap.
        Intrinsics.checkParameterIsNotNull(bitmap, "<set-?>");
        image.setValue(this, PROPERTIES[1], bitmap);
    }
}
