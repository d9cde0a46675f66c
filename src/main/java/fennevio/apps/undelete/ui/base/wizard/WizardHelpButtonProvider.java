/*
 * Supplies the help button as a Kotlin Function0: each invoke looks up the view with id
 * wizardHelpButton inside the presenter's title view and returns it as a TextView.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WizardHelpButtonProvider extends Lambda implements Function0 {
    final WizardPresenter wizard;

    public final TextView getHelpButton() {
        View view = this.wizard.getTitleView().findViewById(R.id.wizardHelpButton);
        // A missing view throws a TypeCastException, so callers never get null.
        if (view == null) {
            throw new TypeCastException("android.view.View! cannot be cast to android.widget.TextView");
        } else {
            return (TextView) view;
        }
    }

    @Override
    public Object invoke() {
        return this.getHelpButton();
    }

    WizardHelpButtonProvider(WizardPresenter presenter) {
        super(0);
        this.wizard = presenter;
    }
}
