/*
 * Previews an EPUB file in a ViewPager. loadPreview builds a HeaderFragmentStatePagerAdapter on
 * the child fragment manager and the bound pager, stores it, then starts the shared runPreview
 * flow with an EpubLoadClosure. The static accessors expose the pager, the adapter and the screen
 * size to code outside the class. Screen width and height come from the resources' display
 * metrics.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import fennevio.apps.undelete.storage.FileObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.HeaderFragmentStatePagerAdapter;
import tiny.lib.misc.app.ViewBinders;
import tiny.lib.misc.app.view.PageHeaderView;

@Layout("R.layout.preview_fragment_epub")
public final class EpubPreviewFragment extends PreviewFragment {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EpubPreviewFragment.class);
    /**
     * Index 0 belongs to viewPager and index 1 to adapter.
     */
    private static final KProperty[] PROPERTIES = {new PropertyReference1Impl(EpubPreviewFragment.class, "viewPager", "getViewPager()Ljava/lang/Object;", 0), new PropertyReference1Impl(EpubPreviewFragment.class, "adapter", "getAdapter()Ljava/lang/Object;", 0)};

    private final kotlin.properties.ReadOnlyProperty<? super EpubPreviewFragment, ? extends ViewPager> viewPager = ViewBinders.fragmentLoader(this, null, 1);
    /**
     * A Delegates.notNull holder, so getAdapter throws IllegalStateException until loadPreview has
     * stored an adapter.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, HeaderFragmentStatePagerAdapter> adapter = kotlin.properties.Delegates.INSTANCE.notNull();

    // Accessors used by the preview callbacks
    public static final ViewPager getViewPager(EpubPreviewFragment fragment) {
        return fragment.getViewPager();
    }

    public static final HeaderFragmentStatePagerAdapter getAdapter(EpubPreviewFragment fragment) {
        return fragment.getAdapter();
    }

    public static final int accessScreenHeight(EpubPreviewFragment fragment) {
        return fragment.getScreenHeight();
    }

    public static final int accessScreenWidth(EpubPreviewFragment fragment) {
        return fragment.getScreenWidth();
    }

    /**
     * Returns heightPixels, for example 1920 on a 1080 by 1920 display, and 600 when either the
     * resources or the display metrics are null.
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
     * Same lookup for widthPixels, for example 1080 on that display, with the same 600 fallback.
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
        Intrinsics.checkParameterIsNotNull(file, "file");
        // The adapter is stored before runPreview because runPreview invokes the closure
        // immediately. Any getAdapter call made from the closure at that point would otherwise
        // throw.
        setAdapter(new HeaderFragmentStatePagerAdapter(getChildFragmentManager(), (Context) getActivity(), getViewPager(),
                (PageHeaderView) null));
        runPreview(file, (Function1) new EpubLoadClosure(this));
    }

    private final void setAdapter(HeaderFragmentStatePagerAdapter value) {
        adapter.setValue(this, PROPERTIES[1], value);
    }

    private final ViewPager getViewPager() {
        return viewPager.getValue(this, PROPERTIES[0]);
    }

    private final HeaderFragmentStatePagerAdapter getAdapter() {
        return adapter.getValue(this, PROPERTIES[1]);
    }
}
