/*
 * Supplies the wizard's back button as a Kotlin Function0: each invoke looks up the view with id
 * wizardBackButton on the wrapped Wizard and returns it as a Button.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;
import android.widget.Button;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackButtonProvider extends Lambda implements Function0 {
    final Wizard wizard;

    public final Button getBackButton() {
        View view = wizard.findViewById(R.id.wizardBackButton);
        // A missing view is reported as a TypeCastException, so callers never receive null.
        if (view == null) {
            throw new TypeCastException("android.view.View! cannot be cast to android.widget.Button");
        } else {
            return (Button) view;
        }
    }

    @Override
    public Object invoke() {
        return this.getBackButton();
    }

    BackButtonProvider(Wizard wizard) {
        super(0);
        this.wizard = wizard;
    }
}
