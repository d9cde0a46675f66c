/*
 * One-argument callback on a WizardPresenter that only checks the argument is non-null and returns
 * Unit. WizardPresenter installs its INSTANCE as the default onCancel, so cancelling has no effect
 * until setOnCancel replaces it.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpPresenterAction extends Lambda implements Function1 {

	public static final NoOpPresenterAction INSTANCE = new NoOpPresenterAction();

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

	NoOpPresenterAction() { super(1); }

}
