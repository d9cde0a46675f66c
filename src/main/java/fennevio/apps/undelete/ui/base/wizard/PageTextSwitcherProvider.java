/*
 * Supplies the page text switcher as a Kotlin Function0: each invoke searches the presenter's
 * content view, not the whole wizard, for the view with id wizardPageText and returns it cast to
 * TextSwitcher.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;
import android.widget.TextSwitcher;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PageTextSwitcherProvider extends Lambda implements Function0 {
    final WizardPresenter wizard;

    public final TextSwitcher getPageTextSwitcher() {
        View view = this.wizard.getContentView().findViewById(R.id.wizardPageText);
        // A missing view throws a NullPointerException at this first check.
        if (view == null) {
            Intrinsics.throwNpe();
        }

        if (view == null) {
            throw new TypeCastException("android.view.View cannot be cast to android.widget.TextSwitcher");
        } else {
            return (TextSwitcher) view;
        }
    }

    @Override
    public Object invoke() {
        return this.getPageTextSwitcher();
    }

    PageTextSwitcherProvider(WizardPresenter presenter) {
        super(0);
        this.wizard = presenter;
    }
}
