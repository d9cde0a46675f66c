/*
 * Runnable that, when run, calls showPage to move the wizard to the captured page position, with
 * or without animation.
 */
package fennevio.apps.undelete.ui.base.wizard;

public final class WizardPageSelectTask implements Runnable {
    final WizardPresenter wizard;
	final int position;
	final boolean animated;

    public final void run() {
        this.wizard.getWizard().showPage(this.position, this.animated);
    }

    WizardPageSelectTask(WizardPresenter presenter, int position, boolean animated) {
        this.wizard = presenter;
        this.position = position;
        this.animated = animated;
    }
}
