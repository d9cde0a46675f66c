/*
 * Next handler of the root test step: it disables Next and Back and calls setPending through its
 * default stub. It then submits a RootTestTask to the shared executor, so the slow root request
 * does not block the calling thread.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.dialog.AsyncContext;

final class RootTestButtonConfigurer extends Lambda implements Function1 {
    final RootTestPageConfigurer pageConfigurer;

    @Override
    public Object invoke(Object o) {
        configure((WizardPresenter) o);
        return Unit.INSTANCE;
    }

    public final void configure(WizardPresenter wizardPresenter) {
        Intrinsics.checkParameterIsNotNull(wizardPresenter, "$receiver");
        wizardPresenter.setNextEnabled(false);
        wizardPresenter.setBackEnabled(false);
        WizardPresenter.setPending$default(wizardPresenter, false, 1);
        AsyncContext.instance.getThreadPools().getExecutor().submit(new RootTestTask(this, wizardPresenter));
    }

    RootTestButtonConfigurer(RootTestPageConfigurer pageConfigurer) {
        super(1);
        this.pageConfigurer = pageConfigurer;
    }
}
