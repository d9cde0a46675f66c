/*
 * Default customViewFactory of WizardPresenter. For a non-null presenter it returns null, so a
 * page yields no custom view until setCustomViewFactory installs a layout inflater.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NullViewProvider extends Lambda implements Function1 {

	public static final NullViewProvider INSTANCE = new NullViewProvider();

	@Override
	public Object invoke(Object o)
	{
		return returnNull((WizardPresenter) o);
	}

	public final Void returnNull(WizardPresenter $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return null;
	}

	NullViewProvider() { super(1); }

}
