/*
 * Runnable that, when run, uses the wizard's context to resolve a string resource and sets it on
 * the page text switcher obtained from the presenter.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.widget.TextSwitcher;

import kotlin.jvm.internal.Intrinsics;

public final class PageTextResTask implements Runnable {
    final WizardPresenter wizard;
	final int textRes;

    public final void run() {
        TextSwitcher switcher = this.wizard.getTextSwitcher();
        Context context = this.wizard.getWizard().getContext();
        // A null context ends the run with a NullPointerException, and the switcher text is left
        // unchanged.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        switcher.setText((CharSequence) context.getString(this.textRes));
    }

    PageTextResTask(WizardPresenter presenter, int textRes) {
        this.wizard = presenter;
        this.textRes = textRes;
    }
}
