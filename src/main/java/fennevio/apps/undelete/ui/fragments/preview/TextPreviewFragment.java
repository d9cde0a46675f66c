/*
 * Previews a file as lines of text in a list view. loadPreview attaches a fresh StringListAdapter
 * and wraps a TextLineAdder for that adapter in a callback message from ThreadPools.createLooper.
 * It then hands the message to a TextLoadClosure run through runPreview, so lines delivered
 * through the message end up in the list.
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

@FragmentLayout(layout = "R.layout.preview_fragment_text")
public final class TextPreviewFragment extends PreviewFragment {
	public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextPreviewFragment.class);

	/**
	 * Descriptor of the textPreview property, passed as the key whenever the list view delegate is
	 * read.
	 */
	private static final KProperty[] viewProperties = { new PropertyReference1Impl(TextPreviewFragment.class, "textPreview", "getTextPreview()Ljava/lang/Object;", 0) };

	private final kotlin.properties.ReadOnlyProperty<? super TextPreviewFragment, ? extends ListView> listViewDelegate = FragmentLoaderKt.createLoader(this, null, 1);

	@Override
	protected void loadPreview(FileObject file) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(file, "file");
		Object adapterClass = StringListAdapter.logger;
		Context activity = (Context) getActivity();
		// Throws if the fragment has no activity, before any adapter is built.
		kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(activity, "getActivity()");
		int layoutId = R.layout.text_preview_line_item;
		StringListAdapter adapter = new StringListAdapter(activity, layoutId);
		// The adapter is attached before loading starts, so lines added later appear in this list.
		getListView().setAdapter((ListAdapter) adapter);
		CallbackMessage nextStep = ThreadPools.createLooper(AsyncContext.instance.getThreadPools(), (Looper) null, 1).postDelayed(0, (kotlin.jvm.functions.Function1) new TextLineAdder(adapter));
		runPreview(file, (kotlin.jvm.functions.Function1) new TextLoadClosure(this, nextStep));
	}

	private final ListView getListView() {
		return (ListView) listViewDelegate.getValue(this, viewProperties[0]);
	}
}
