/*
 * Supplies the page title switcher as a Kotlin Function0: each invoke searches the presenter's
 * title view, rather than the whole wizard, for the view with id wizardPageTitle and casts it to
 * TextSwitcher.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;
import android.widget.TextSwitcher;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PageTitleSwitcherProvider extends Lambda implements Function0 {
    final WizardPresenter wizard;

    public final TextSwitcher getTitleSwitcher() {
        View view = this.wizard.getTitleView().findViewById(R.id.wizardPageTitle);
        // A missing view is reported as a TypeCastException instead of returning null.
        if (view == null) {
            throw new TypeCastException("android.view.View! cannot be cast to android.widget.TextSwitcher");
        } else {
            return (TextSwitcher) view;
        }
    }

    @Override
    public Object invoke() {
        return this.getTitleSwitcher();
    }

    PageTitleSwitcherProvider(WizardPresenter presenter) {
        super(0);
        this.wizard = presenter;
    }
}
