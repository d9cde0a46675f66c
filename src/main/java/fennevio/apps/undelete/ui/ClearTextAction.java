package fennevio.apps.undelete.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import tiny.lib.kt.extensions.ViewGroupExtensions;

import java.util.Iterator;

/**
 * Empties every TextView directly inside the presenter's text switcher, but only while the owning
 * WizardSetupConfig is not enabled.
 */
final class ClearTextAction extends c.c.b.j implements c.c.a.b_2 {
    final WizardSetupConfig owner;

    public final void clearTextViews(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
        // When owner.enabled is true, the texts are left as they are.
        if (!this.owner.enabled) {
            Iterator<View> it = ViewGroupExtensions.childrenOf((ViewGroup) wizardPresenter.getTextSwitcher()).a();
            while (it.hasNext()) {
                View next = it.next();
                // Children that are not TextViews are skipped rather than failing the cast.
                if (!(next instanceof TextView)) {
                    next = null;
                }
                TextView textView2 = (TextView) next;
                if (textView2 != null) {
                    TextView textView3 = textView2;
                    // A null text leaves the view empty.
                    textView3.setText(null);
                }
            }
        }
    }

    @Override
    public Object a(Object obj) {
        clearTextViews((WizardPresenter) obj);
        return c.bk.b;
    }

    ClearTextAction(WizardSetupConfig wizardSetupConfig) {
        super(1);
        this.owner = wizardSetupConfig;
    }
}
