/*
 * One-argument callback on a WizardPresenter that only rejects a null argument and returns Unit.
 * WizardPresenter uses its INSTANCE as the default onShow, so showing a page does nothing extra
 * until setOnShow installs another closure.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpPresenterCallback extends Lambda implements Function1 {

	public static final NoOpPresenterCallback INSTANCE = new NoOpPresenterCallback();

	@Override
	public Object invoke(Object o)
	{
		ignore((WizardPresenter) o);
		return kotlin.Unit.INSTANCE;
	}

	public final void ignore(WizardPresenter $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
	}

	NoOpPresenterCallback() { super(1); }

}
