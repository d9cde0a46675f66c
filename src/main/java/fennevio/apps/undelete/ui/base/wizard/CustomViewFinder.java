/*
 * Resolves the container for a page's custom view by looking up wizardPageCustomView in the
 * presenter's content view and returning it as a ViewGroup. WizardPresenter wraps this in a lazy
 * delegate, so the lookup runs on the first getCustomView call.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;
import android.view.ViewGroup;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CustomViewFinder extends Lambda implements Function0 {

	@Override
	public Object invoke()
	{
		return findCustomView();
	}

	public final ViewGroup findCustomView()
	{
		// The content view must already be set and must contain this id. A missing view throws
		// NullPointerException.
		View view = presenter.getContentView().findViewById(R.id.wizardPageCustomView);
		if (view == null) {
			Intrinsics.throwNpe();
		}

		if (view == null) {
			throw new TypeCastException("android.view.View cannot be cast to android.view.ViewGroup");
		}
		return (ViewGroup) view;
	}

	CustomViewFinder(WizardPresenter wizardPresenter)
	{
		super(0);
		presenter = wizardPresenter;
	}

	final WizardPresenter presenter;
}
