/*
 * Configures a DeferredLoad for text previews with only a load step, because TextFileReader sends
 * every line to the callback itself. Ready is true, so file info is shown afterwards.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.CallbackMessage;

final class TextLoadClosure extends Lambda implements Function1 {

	final TextPreviewFragment fragment;
	final CallbackMessage loader;

	TextLoadClosure(TextPreviewFragment fragment, CallbackMessage loader) {
		super(1);
		this.fragment = fragment;
		this.loader = loader;
	}

	@Override
	public Object invoke(Object o) {
		setupLoader((DeferredLoad) o);
		return Unit.INSTANCE;
	}

	public final void setupLoader(DeferredLoad<Unit> $receiver) {
		$receiver.setReady(true);
		$receiver.setLoadClosure(new TextFileReader(this, $receiver));
	}
}
