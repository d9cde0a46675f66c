/*
 * One-argument callback that wires up a BackgroundJob for a restore fragment's scan. It installs
 * the progress, work, error, finish and cancel handlers, and it enables the job according to the
 * purchase setting. The fragment, the startLoading flag and the saved Bundle are kept as fields so
 * that ScanCallbacksConfigurer and ScanTask, which receive this object, can read them.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.os.Bundle;

import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.util.AppSettings;

final class RestoreSetupAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BaseRestoreSupportFragment fragment;
    final boolean startLoading;
    final Bundle savedState;

    RestoreSetupAction(BaseRestoreSupportFragment baseRestoreSupportFragment, boolean startLoading, Bundle bundle) {
        super(1);
        this.fragment = baseRestoreSupportFragment;
        this.startLoading = startLoading;
        this.savedState = bundle;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a BackgroundJob; any other type fails the cast with
        // ClassCastException.
        configure((BackgroundJob) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(BackgroundJob backgroundJob) {
        backgroundJob.setOnProgressChanged(new ScanCallbacksConfigurer(this));
        backgroundJob.setActive(AppSettings.instance.isPurchased2());
        if (this.startLoading) {
            backgroundJob.setWork(NoOpAction.INSTANCE);
        }
        ScanTask scanTask = new ScanTask(this, backgroundJob);
        backgroundJob.setWork(scanTask);
        backgroundJob.setOnError(new ProgressErrorHandler(backgroundJob));
        backgroundJob.setOnFinish(NoOpAction.INSTANCE);
        backgroundJob.setOnCancel(new ClearCallbackAction(backgroundJob));
    }
}
