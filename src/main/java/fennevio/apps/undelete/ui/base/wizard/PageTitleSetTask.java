/*
 * Runnable that shows a given CharSequence in the presenter's title switcher exactly as supplied;
 * because no resource is resolved, no context is involved.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.widget.TextSwitcher;

public final class PageTitleSetTask implements Runnable {
    final WizardPresenter wizard;
	final CharSequence text;
	
    public final void run() {
        TextSwitcher switcher = this.wizard.getTitleSwitcher();
        switcher.setText(text);
    }

    PageTitleSetTask(WizardPresenter presenter, CharSequence text) {
        this.wizard = presenter;
        this.text = text;
    }
}
