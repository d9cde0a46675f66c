/*
 * Row holder that finds its icon, title and subtitle views lazily: each lookup runs on the first
 * call to its getter, and later calls return the view already found.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KClass;

import tiny.lib.misc.app.ExViewHolder;

final class WizardActivity$ViewHolder extends ExViewHolder {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(WizardActivity$ViewHolder.class);
    /**
     * Property descriptors named image, title and subTitle, in the delegates' order; the getters
     * read the lazy fields directly and do not use this array.
     */
    private static final KProperty[] propertyMetadata = {
            new PropertyReference1Impl(WizardActivity$ViewHolder.class, "image", "getImage()Ljava/lang/Object;", 0), new PropertyReference1Impl(WizardActivity$ViewHolder.class, "title", "getTitle()Ljava/lang/Object;", 0), new PropertyReference1Impl(WizardActivity$ViewHolder.class, "subTitle", "getSubTitle()Ljava/lang/Object;", 0)};
    private final kotlin.Lazy<ImageView> imageDelegate;
    private final kotlin.Lazy<TextView> titleDelegate;
    private final kotlin.Lazy<TextView> subTitleDelegate;

    public WizardActivity$ViewHolder(View root) {
        super(root);
        Intrinsics.checkParameterIsNotNull(root, "root");
        // Each lookup captures root, so it searches the view this holder was built with; getIcon
        // reads this image delegate.
        imageDelegate = kotlin.LazyKt.lazy((Function0) new IconViewLookup(root));
        titleDelegate = kotlin.LazyKt.lazy((Function0) new TitleViewLookup(root));
        subTitleDelegate = kotlin.LazyKt.lazy((Function0) new SubTitleViewLookup(root));
    }

    public final ImageView getIcon() {
        return imageDelegate.getValue();
    }

    public final TextView getTitle() {
        return titleDelegate.getValue();
    }

    public final TextView getSubTitle() {
        return subTitleDelegate.getValue();
    }
}
