package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Installed as onShow once loading finishes. Later showings keep Next hidden and the loading text
 * away.
 */
final class LoadCompleteAction extends c.c.b.j implements c.c.a.b_2 {
    public static final LoadCompleteAction INSTANCE = new LoadCompleteAction();

    public final void onLoadComplete(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
        wizardPresenter.setNextVisible(false);
        wizardPresenter.hideText();
    }

    @Override
    public Object a(Object obj) {
        onLoadComplete((WizardPresenter) obj);
        return c.bk.b;
    }

    LoadCompleteAction() {
        super(1);
    }
}
