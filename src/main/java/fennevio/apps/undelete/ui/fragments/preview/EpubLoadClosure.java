/*
 * Configures a DeferredLoad for EPUB previews. EpubFileLoader fills the fragment's adapter during
 * the load, and AdapterAttacher attaches it afterwards. Ready is false, so no file info follows.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EpubLoadClosure extends Lambda implements Function1 {

	final EpubPreviewFragment fragment;

	EpubLoadClosure(EpubPreviewFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Object invoke(Object o) {
		setupLoader((DeferredLoad) o);
		return Unit.INSTANCE;
	}

	public final void setupLoader(final DeferredLoad<Unit> $receiver) {
		$receiver.setReady(false);
		$receiver.setLoadClosure(new EpubFileLoader(this, $receiver));
		$receiver.setResultClosure(new AdapterAttacher(this));
	}

}
