package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.PropertyMetadata;
import kotlin.PropertyMetadataImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;

import tiny.lib.misc.app.ExViewHolder;

/**
 * Holder for a row with an image, a title and a subtitle view.
 */
final class WizardActivity$ViewHolder extends ExViewHolder {
    public static final KClass kotlinClass = Reflection.a(WizardActivity$ViewHolder.class);
    /**
     * Order must match the getters: index 0 is image, 1 is title, 2 is subTitle.
     */
    private static final PropertyMetadata[] propertyMetadata = {
            new PropertyMetadataImpl("image"), new PropertyMetadataImpl("title"), new PropertyMetadataImpl("subTitle")};
    private final ReadOnlyProperty<? super Object, ? extends ImageView> imageDelegate;
    private final ReadOnlyProperty<? super Object, ? extends TextView> titleDelegate;
    private final ReadOnlyProperty<? super Object, ? extends TextView> subTitleDelegate;

    public WizardActivity$ViewHolder(View root) {
        super(root);
        Intrinsics.checkParameterIsNotNull(root, "root");
        // Each finder keeps root so it can look up its own view.
        imageDelegate = Delegates.b.a((Function0) new FindImageView(root));
        titleDelegate = Delegates.b.a((Function0) new FindTitleView(root));
        subTitleDelegate = Delegates.b.a((Function0) new FindSubTitleView(root));
    }

    public final ImageView getImage() {
        return imageDelegate.a(this, propertyMetadata[0]);
    }

    public final TextView getTitle() {
        return titleDelegate.a(this, propertyMetadata[1]);
    }

    public final TextView getSubTitle() {
        return subTitleDelegate.a(this, propertyMetadata[2]);
    }
}
