/*
 * Displays one EPUB page in a WebView. The owner sets the Book and a page index, and onViewCreated
 * starts an EpubPageLoader through Extensions.doAsync. Code outside the class reaches the private
 * web view through the static getWebView accessor. book is a Delegates.notNull property, so
 * getBook throws IllegalStateException until setBook has run.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tiny.lib.kt.utils.Extensions;
import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.app.ExKtFragment;
import tiny.lib.misc.app.ViewBinders;

@Layout("R.layout.preview_fragment_epub_page")
public final class EpubPreviewFragment$EpubPageFragment extends ExKtFragment {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EpubPreviewFragment$EpubPageFragment.class);
    /**
     * Index 0 is passed for the web view delegate and index 1 for book.
     */
    private static final KProperty[] PROPERTIES = {new PropertyReference1Impl(EpubPreviewFragment$EpubPageFragment.class, "pageView", "getPageView()Ljava/lang/Object;", 0), new PropertyReference1Impl(EpubPreviewFragment$EpubPageFragment.class, "book", "getBook()Ljava/lang/Object;", 0)};

    /**
     * A plain field that stays 0 until setPageIndex is called.
     */
    private int pageIndex;
    private final kotlin.properties.ReadOnlyProperty<? super EpubPreviewFragment$EpubPageFragment, ? extends WebView> webView = ViewBinders.fragmentLoader(this,
            null, 1);
    private final kotlin.properties.ReadWriteProperty<? super Object, nl.siegmann.epublib.domain.Book> book = kotlin.properties.Delegates.INSTANCE.notNull();

    // Accessor used by the page loader
    public static final WebView getWebView(EpubPreviewFragment$EpubPageFragment fragment) {
        return fragment.getWebView();
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view hierarchy exists before the asynchronous
        // loader starts.
        Extensions.doAsync(this, null, (Function1) new EpubPageLoader(this), 1);
    }

    private final WebView getWebView() {
        return webView.getValue(this, PROPERTIES[0]);
    }

    public final nl.siegmann.epublib.domain.Book getBook() {
        return book.getValue(this, PROPERTIES[1]);
    }

    public final void setBook(nl.siegmann.epublib.domain.Book value) {
        // Rejects null before storing into the notNull delegate.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        book.setValue(this, PROPERTIES[1], value);
    }

}
