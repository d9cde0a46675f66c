/*
 * Second half of a preview load, run on the fragment with the result of the load step. It passes
 * that result to the loader's result step and shows file info only if the loader is ready. It then
 * clears the loading state and sets the message to 0.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.async.ContextHolder;

final class PreviewApplyClosure extends Lambda implements Function1 {

	final Object result;
	final PreviewLoadClosure parent;
	final ContextHolder context;

	PreviewApplyClosure(Object result, PreviewLoadClosure parent, ContextHolder context) {
		super(1);
		this.result = result;
		this.parent = parent;
		this.context = context;
	}

	@Override
	public Object invoke(Object o) {
		applyPreview((PreviewFragment) o);
		return Unit.INSTANCE;
	}

	public final void applyPreview(PreviewFragment $receiver) {
		try {
			Function1 function1 = this.parent.loader.getResultClosure();
			function1.invoke(this.result);
			if (this.parent.loader.isReady()) {
				$receiver.showFileInfo(this.parent.file);
			}
			$receiver.setLoading(false);
			// These lines are reached only if the result step and the file info succeeded. On
			// failure the loading state is not changed here.
			$receiver.showMessage(0);
		} catch (Exception error) {
			Exception e = error;
			// The failure message is scheduled through the same context, and the error is then
			// logged against the fragment.
			Future it = this.context.runAsync(NoPreviewFailedClosureAlt.INSTANCE);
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
