/*
 * Empties the text of every TextView directly inside the wizard's text switcher, but only while
 * the owning WizardSetupConfig has enabled set to false. When enabled is true, the call does
 * nothing. The flag is read on every call, so a change to it takes effect on the next invocation.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.extensions.ViewGroupExtensions;

import java.util.Iterator;

final class ClearTextAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The config whose enabled flag decides whether clearing happens.
     */
    final WizardSetupConfig owner;

    public final void clearTextViews(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        if (!this.owner.enabled) {
            Iterator<View> it = ViewGroupExtensions.childrenOf((ViewGroup) wizardPresenter.getTextSwitcher()).iterator();
            while (it.hasNext()) {
                View next = it.next();
                // Children that are not TextViews become null here and are left untouched.
                if (!(next instanceof TextView)) {
                    next = null;
                }
                TextView textView2 = (TextView) next;
                if (textView2 != null) {
                    TextView textView3 = textView2;
                    // Passing null leaves the view with no text.
                    textView3.setText(null);
                }
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        clearTextViews((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    ClearTextAction(WizardSetupConfig wizardSetupConfig) {
        super(1);
        this.owner = wizardSetupConfig;
    }
}
