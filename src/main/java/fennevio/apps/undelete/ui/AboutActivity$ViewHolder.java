/*
 * Holds one row's title text view, found from the root view handed to the constructor. Each lookup
 * is wrapped in kotlin.Lazy, so it runs on first access and is then cached for the life of the
 * holder.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.TextView;

final class AboutActivity$ViewHolder extends tiny.lib.misc.app.ViewHolder {

    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AboutActivity$ViewHolder.class);
    private static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(AboutActivity$ViewHolder.class, "title", "getTitle()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(AboutActivity$ViewHolder.class, "subTitle", "getSubTitle()Ljava/lang/Object;", 0)};
    private final kotlin.Lazy<TextView> titleViewDelegate;
    private final kotlin.Lazy<TextView> subTitleViewDelegate;

    public AboutActivity$ViewHolder(View view) {
        super(view);
        // Throws if the root view is null, naming the parameter "root".
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "root");
        // Both lazy values capture the same root view, so no lookup happens until a getter asks
        // for it.
        titleViewDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new TitleViewProvider(view)));
        subTitleViewDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new SubTitleFinder(view)));
    }

    /**
     * Returns the title view; the first call performs the lookup and later calls reuse the cached
     * result.
     */
    public final TextView initFields() {
        return titleViewDelegate.getValue();
    }
}
