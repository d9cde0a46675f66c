/*
 * First half of a preview load, run with a context holder for the fragment. It calls the loader's
 * load step on the file, then schedules PreviewApplyClosure with the result. If the load step
 * throws, it schedules the failure message instead and logs the error.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import fennevio.apps.undelete.storage.FileObject;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.async.ContextHolder;

final class PreviewLoadClosure extends Lambda implements Function1 {
	
	final DeferredLoad loader;
	final FileObject file;
	
	PreviewLoadClosure(DeferredLoad loader, FileObject file) {
		super(1);
		this.loader = loader;
		this.file = file;
	}
	
	@Override
	public Object invoke(Object o) {
		loadPreview((ContextHolder) o);
		return Unit.INSTANCE;
	}

	public final void loadPreview(ContextHolder<PreviewFragment> $receiver) {
		try {
			// A null result is passed on like any other; only a thrown exception counts as
			// failure.
			Object deferredData = this.loader.getLoadClosure().invoke(this.file);
			$receiver.runAsync(new PreviewApplyClosure(deferredData, this, $receiver));
		} catch (Exception error) {
			Exception e = error;
			Future it = $receiver.runAsync(NoPreviewFailedClosure.INSTANCE);
			if (it != null) {
				if (it instanceof CharSequence) {
					AsyncKt.logInfo($receiver, it, e);
					return;
				}
			}
			AsyncKt.logInfo($receiver, "Error", e);
		}
	}
}
