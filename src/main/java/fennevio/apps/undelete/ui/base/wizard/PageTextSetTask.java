/*
 * Runnable that puts an already built CharSequence into the presenter's page text switcher;
 * because nothing is resolved from resources, no context is needed.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.widget.TextSwitcher;

public final class PageTextSetTask implements Runnable {
    final WizardPresenter wizard;
	final CharSequence text;

    public final void run() {
        TextSwitcher switcher = this.wizard.getTextSwitcher();
        switcher.setText(text);
    }

    PageTextSetTask(WizardPresenter presenter, CharSequence text) {
        this.wizard = presenter;
        this.text = text;
    }
}
