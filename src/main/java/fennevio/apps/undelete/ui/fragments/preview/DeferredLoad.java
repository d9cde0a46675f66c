/*
 * Holds the two steps of a preview load and a flag. The load step turns the file into a result of
 * type R, and the result step consumes that result. Configuring closures fill it in.
 * PreviewLoadClosure runs the load step, and PreviewApplyClosure passes its value to the result
 * step, then shows file info only when ready is true.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import fennevio.apps.undelete.storage.FileObject;

@SuppressWarnings({
		"UnnecessarilyQualifiedInnerClassAccess", "PublicField",
		"LocalVariableNamingConvention", "PublicMethodNotExposedInInterface"
})
final class DeferredLoad<R> {

	public static final KClass logger = Reflection
			.getOrCreateKotlinClass(DeferredLoad.class);
	
	// With these defaults the load yields null and the result is ignored, so a loader that was
	// never configured finishes without failing and displays nothing.
	private Function1<? super FileObject, ? extends R> loadClosure = (Function1<? super FileObject, ? extends R>) NullLoadClosure.INSTANCE;
	private Function1<? super R, ? extends Unit> resultClosure = (Function1<? super R, ? extends Unit>) NoopResultClosure.INSTANCE;
	private boolean ready;

	public final Function1<FileObject, R> getLoadClosure() {
		return (Function1<FileObject, R>) loadClosure;
	}
	
	public final Function1<R, Unit>getResultClosure() {
		return (Function1<R, Unit>) resultClosure;
	}
	
	public final boolean isReady() {
		return ready;
	}
	
	public final void setLoadClosure(Function1<? super FileObject, ? extends R> closure) {
		this.loadClosure = closure;
	}
	
	public final void setResultClosure(Function1<? super R, ? extends Unit> closure) {
		this.resultClosure = closure;
	}
	
	public final void setReady(boolean ready) {
		this.ready = ready;
	}
	
	public DeferredLoad() {}
	
}
