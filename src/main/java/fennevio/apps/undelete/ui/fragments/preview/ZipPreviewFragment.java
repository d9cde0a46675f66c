/*
 * Previews an archive as a list of its entry names. loadPreview attaches a fresh LineAdapter and
 * wraps a ZipLineAdder for it in a callback message from ThreadPools.createLooper. It passes that
 * message, inside a ZipExtractConfigurer, to runPreview. ZipEntryReader then dispatches each name
 * to the message that is built around that adder.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.CallbackMessage;
import tiny.lib.kt.dialog.ThreadPools;
import tiny.lib.misc.annotations.FragmentLayout;
import tiny.lib.misc.app.FragmentLoaderKt;

@FragmentLayout(layout = "R.layout.preview_fragment_list")
public final class ZipPreviewFragment extends PreviewFragment {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ZipPreviewFragment.class);

    /**
     * Descriptor of the listView property, used as the key whenever the list view delegate is
     * read.
     */
    private static final KProperty[] listViewProperties = new KProperty[]{new PropertyReference1Impl(ZipPreviewFragment.class, "listView", "getListView()Ljava/lang/Object;", 0)};

    private final kotlin.properties.ReadOnlyProperty<? super ZipPreviewFragment, ? extends ListView> listViewDelegate = FragmentLoaderKt.createLoader(this, null, 1);

    private final ListView getListView() {
        return (ListView) this.listViewDelegate.getValue(this, listViewProperties[0]);
    }

    @Override
    protected void loadPreview(FileObject file) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");
        Object adapterClass = LineAdapter.log;
        Context activity = (Context) getActivity();
        // Throws if the fragment has no activity, before anything is attached.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "getActivity()");
        int layoutId = R.layout.arc_preview_line_item;
        LineAdapter lineAdapter = new LineAdapter(activity, layoutId);
        // Attached first, so names that the reader adds later appear in this list.
        getListView().setAdapter((ListAdapter) lineAdapter);
        CallbackMessage pending = ThreadPools.createLooper(AsyncContext.instance.getThreadPools(), (Looper) null, 1).postDelayed(0, (kotlin.jvm.functions.Function1) new ZipLineAdder(lineAdapter));
        kotlin.jvm.functions.Function1 closure = new ZipExtractConfigurer(this, pending);
        runPreview(file, closure);
    }
}
