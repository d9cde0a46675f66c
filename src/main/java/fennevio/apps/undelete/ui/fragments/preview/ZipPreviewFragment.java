package fennevio.apps.undelete.ui.fragments.preview;

import android.content.Context;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import c.az;
import c.ba;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.CallbackMessage;
import tiny.lib.kt.dialog.ThreadPools;
import tiny.lib.misc.annotations.FragmentLayout;
import tiny.lib.misc.app.FragmentLoaderKt;

/**
 * Lists the entry names of a zip archive, with one row per entry, without extracting any data.
 */
@FragmentLayout(layout = "R.layout.preview_fragment_list")
public final class ZipPreviewFragment extends PreviewFragment {
    public static final c.e.a_2 log = c.c.b.p.a(ZipPreviewFragment.class);

    private static final az[] listViewProperties = new az[]{new ba("listView")};

    private final c.d.l<? super ZipPreviewFragment, ? extends ListView> listViewDelegate = FragmentLoaderKt.createLoader(this, null, 1);

    private final ListView getListView() {
        return (ListView) this.listViewDelegate.a(this, listViewProperties[0]);
    }

    @Override
    protected void loadPreview(FileObject file) {
        c.c.b.i.b(file, "file");
        Object adapterClass = LineAdapter.log;
        Context activity = (Context) getActivity();
        c.c.b.i.a(activity, "getActivity()");
        int layoutId = R.layout.arc_preview_line_item;
        LineAdapter lineAdapter = new LineAdapter(activity, layoutId);
        // The adapter is attached before loading starts, so names appear as the reader reaches
        // them.
        getListView().setAdapter((ListAdapter) lineAdapter);
        // Entry names reach the adapter only through this posted callback. The reader dispatches
        // each name to it.
        CallbackMessage pending = ThreadPools.createLooper(AsyncContext.instance.getThreadPools(), (Looper) null, 1).postDelayed(0, (c.c.a.b_2) new ZipLineAdder(lineAdapter));
        // The configurer takes the callback so that its entry reader can dispatch names while it
        // reads.
        c.c.a.b_2 closure = new ZipExtractConfigurer(this, pending);
        runPreview(file, closure);
    }
}
