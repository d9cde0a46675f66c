/*
 * Result step of the EPUB preview: after loading has filled the fragment's adapter with pages, it
 * gives that adapter to the view pager so the pages appear together.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AdapterAttacher extends Lambda implements Function1 {

	final EpubLoadClosure parent;

	AdapterAttacher(EpubLoadClosure parent) {
		super(1);
		this.parent = parent;
	}

	@Override
	public Object invoke(Object o) {
		attachAdapter((Unit) o);
		return Unit.INSTANCE;
	}

	public final void attachAdapter(Unit it) {
		EpubPreviewFragment.getViewPager(this.parent.fragment).setAdapter(
				EpubPreviewFragment.getAdapter(this.parent.fragment));
	}
}
