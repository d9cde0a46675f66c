package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class NavigationLockAction extends c.c.b.j implements c.c.a.b_2 {
    public static final NavigationLockAction INSTANCE = new NavigationLockAction();

    /**
     * Hides only the Next button. Back stays usable during loading.
     */
    public final void disableNext(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
        wizardPresenter.setNextVisible(false);
    }

    @Override
    public Object a(Object obj) {
        disableNext((WizardPresenter) obj);
        return c.bk.b;
    }

    NavigationLockAction() {
        super(1);
    }
}
