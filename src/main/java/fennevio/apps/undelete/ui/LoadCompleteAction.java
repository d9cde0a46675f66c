/*
 * Show handler used after the license list has loaded: it hides the next button and the slide's
 * text so that only the list remains. It has no state, so one shared INSTANCE is used.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

final class LoadCompleteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LoadCompleteAction INSTANCE = new LoadCompleteAction();

    public final void onLoadComplete(WizardPresenter wizardPresenter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setNextVisible(false);
        wizardPresenter.hideText();
    }

    @Override
    public Object invoke(Object obj) {
        onLoadComplete((WizardPresenter) obj);
        return kotlin.Unit.INSTANCE;
    }

    LoadCompleteAction() {
        super(1);
    }
}
