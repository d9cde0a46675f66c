/*
 * Builds a page's custom view by inflating one fixed layout resource into the presenter's
 * custom-view container. WizardPresenter.setCustomViewFactory installs it as that page's factory.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CustomViewInflater extends Lambda implements Function1 {

	@Override
	public Object invoke(Object o)
	{
		return inflateView((WizardPresenter) o);
	}

	public final View inflateView(WizardPresenter $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Context context = $receiver.getCustomView().getContext();
		if (context == null) {
			Intrinsics.throwNpe();
		}

		// With the container as parent and attachToRoot false, the inflated root gets layout
		// params from the container but is not added to it here.
		return LayoutInflater.from(context).inflate(layoutRes, $receiver.getCustomView(), false);
	}

	CustomViewInflater(int res)
	{
		super(1);
		layoutRes = res;
	}

	final int layoutRes;
}
