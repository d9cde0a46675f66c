/*
 * Previews an image: loadPreview sends an ImageLoadClosure into the shared runPreview flow. Static
 * accessors expose the bound ImageView and the screen dimensions to code outside the class. The
 * dimensions come from the display metrics, with a fallback of 600 pixels.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import fennevio.apps.undelete.storage.FileObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.ViewBinders;

@Layout("R.layout.preview_fragment_image")
public final class ImagePreviewFragment extends PreviewFragment {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImagePreviewFragment.class);
    /**
     * Metadata passed to the image view delegate; only index 0 exists.
     */
    private static final KProperty[] PROPERTIES = {new PropertyReference1Impl(ImagePreviewFragment.class, "imageView", "getImageView()Ljava/lang/Object;", 0)};

    private final kotlin.properties.ReadOnlyProperty<? super ImagePreviewFragment, ? extends ImageView> imageView = ViewBinders.fragmentLoader(this, null, 1);

    // Accessors used by the preview callbacks
    public static final ImageView getImageView(ImagePreviewFragment fragment) {
        return fragment.getImageView();
    }

    public static final int accessScreenHeight(ImagePreviewFragment fragment) {
        return fragment.getScreenHeight();
    }

    public static final int accessScreenWidth(ImagePreviewFragment fragment) {
        return fragment.getScreenWidth();
    }

    /**
     * Returns heightPixels of the current display metrics, for example 2400 on a 1080 by 2400
     * screen, and 600 if the resources or the metrics are null.
     */
    final int getScreenHeight() {
        Resources resources = getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                return displayMetrics.heightPixels;
            }
        }
        return 600;
    }

    /**
     * Returns widthPixels by the same lookup, for example 1080 on that screen, with the same
     * fallback.
     */
    final int getScreenWidth() {
        Resources resources = getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                return displayMetrics.widthPixels;
            }
        }
        return 600;
    }

    @Override
    protected void loadPreview(FileObject file) {
        // Throws if file is null, before any preview work starts.
        Intrinsics.checkParameterIsNotNull(file, "file");
        runPreview(file, (Function1) new ImageLoadClosure(this));
    }

    private final ImageView getImageView() {
        return imageView.getValue(this, PROPERTIES[0]);
    }

}
