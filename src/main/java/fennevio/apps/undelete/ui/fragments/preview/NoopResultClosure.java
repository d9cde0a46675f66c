/*
 * Default result step of DeferredLoad: it accepts any result, null included, and does nothing, so
 * loaders with no result step still finish normally.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoopResultClosure extends Lambda implements Function1 {

	public static final NoopResultClosure INSTANCE = new NoopResultClosure();
	
	@Override
	public Object invoke(Object o) {
		ignore(o);
		return Unit.INSTANCE;
	}

	public final void ignore(Object it) {
	}
	
	NoopResultClosure() {
		super(1);
	}
}
