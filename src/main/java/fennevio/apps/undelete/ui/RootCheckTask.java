/*
 * Performs the actual root request for RootTestTask, which waits on it for at most a minute. It
 * pauses three seconds, obtains a RootSession and stores whether root was granted in AppSettings.
 * It then picks the next wizard step from the session state: failed, denied or granted. The gaveUp
 * flag read from RootTestTask keeps a late result from replacing the error step already shown.
 */
package fennevio.apps.undelete.ui;

import android.os.SystemClock;
import android.text.format.DateUtils;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;
import fennevio.apps.undelete.util.AppSettings;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.misc.root.RootSession;

final class RootCheckTask implements Runnable {
    final RootTestTask task;

    @Override
    public final void run() {
        try {
            SystemClock.sleep(3000L);
            RootSession session = (RootSession) RootSession.obtain();
            AppSettings.instance.setRootRequested(session.isGranted());
            // After RootTestTask gave up waiting, the error step stands and the wizard is left alone.
            if (task.gaveUp) {
                session.close();
                return;
            }
            if (session.isFailed()) {
                task.buttonConfigurer.pageConfigurer.activity.startScan(false);
                // On failure it starts the non-root scan, waits 40 seconds, requests a cached ad
                // on the activity and waits 5 more seconds before showing the not-exists step;
                // with the initial pause that is about 48 seconds, inside RootTestTask's
                // one-minute wait.
                SystemClock.sleep(DateUtils.SECOND_IN_MILLIS * 40);
                AsyncKt.doAsync(task.buttonConfigurer.pageConfigurer.activity, new ShowAdAction(this));
                SystemClock.sleep(5000L);
                WizardPresenter.showStep$default(task.presenter, WizardActivity.defaultOptions.getRootNotExistsPage(), false, 2);
            } else if (session.isDenied()) {
                WizardPresenter.showStep$default(task.presenter, WizardActivity.defaultOptions.getRootNotAllowedPage(), false, 2);
            } else if (session.isGranted()) {
                task.buttonConfigurer.pageConfigurer.activity.startScan(true);
                WizardPresenter.showStep$default(task.presenter, WizardActivity.defaultOptions.getRootSuccessPage(), false, 2);
                task.presenter.navigateTo(new int[]{WizardActivity.defaultOptions.getWelcomePage(), WizardActivity.defaultOptions.getRootSuccessPage()});
            }
            session.close();
        } catch (Exception e) {
            task.buttonConfigurer.pageConfigurer.activity.startScan(false);
            WizardPresenter.showStep$default(task.presenter, WizardActivity.defaultOptions.getRootNotExistsPage(), false, 2);
        }
    }

    RootCheckTask(RootTestTask task) {
        this.task = task;
    }
}
