/*
 * Supervises the root check by running RootCheckTask on the shared executor and waiting for its
 * result within a time limit. When the wait fails, for example on timeout or interruption, it sets
 * gaveUp, starts the non-root scan and shows the not-exists step.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

import tiny.lib.kt.dialog.AsyncContext;

import java.util.concurrent.TimeUnit;

final class RootTestTask implements Runnable {
    final RootTestButtonConfigurer buttonConfigurer;
    final WizardPresenter presenter;
    /**
     * Volatile because RootCheckTask reads it on another pool thread after this task writes it.
     */
    volatile boolean gaveUp;

    @Override
    public final void run() {
        try {
            // The root check must finish within a minute, otherwise the error step is shown
            AsyncContext.instance.getThreadPools().getExecutor().submit(new RootCheckTask(this)).get(1L, TimeUnit.MINUTES);
        } catch (Exception e) {
            gaveUp = true;
            buttonConfigurer.pageConfigurer.activity.startScan(false);
            WizardPresenter.showStep$default(presenter, WizardActivity.defaultOptions.getRootNotExistsPage(), false, 2);
        }
    }

    RootTestTask(RootTestButtonConfigurer buttonConfigurer, WizardPresenter presenter) {
        this.buttonConfigurer = buttonConfigurer;
        this.presenter = presenter;
    }
}
