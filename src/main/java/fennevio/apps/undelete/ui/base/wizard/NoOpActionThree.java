/*
 * Empty zero-argument callback that returns Unit. Its one static INSTANCE lets callers pass a
 * do-nothing Function0 without allocating.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpActionThree extends Lambda implements Function0 {

	public static final NoOpActionThree INSTANCE = new NoOpActionThree();

	@Override
	public Object invoke()
	{
		run();
		return kotlin.Unit.INSTANCE;
	}

	public final void run()
	{
	}

	NoOpActionThree() { super(0); }

}
