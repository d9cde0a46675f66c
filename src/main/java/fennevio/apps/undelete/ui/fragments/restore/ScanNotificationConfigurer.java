/*
 * Sets up the deep scan's BackgroundJob. It attaches the notification actions on progress, sets
 * DeepScanTask as the work, and sets handlers for cancel, pause, resume and finish. The fragment
 * and the volume list held here are read by the whole chain of nested steps. A null volume list
 * makes DeepScanTask choose the volumes itself.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.util.AppSettings;

import java.util.List;

final class ScanNotificationConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BaseRestoreSupportFragment fragment;
    final List volumes;

    public final void configureScan(BackgroundJob backgroundJob) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(backgroundJob, "$receiver");
        backgroundJob.setOnProgressChanged(new NotificationActionsConfigurer(this));
        // Whether the job is active follows AppSettings' isPurchased2 flag.
        backgroundJob.setActive(AppSettings.instance.isPurchased2());
        backgroundJob.setWork(new DeepScanTask(this, backgroundJob));
        backgroundJob.setOnCancel(new CountAndAbortScanAction(this, backgroundJob));
        backgroundJob.setOnPause(new PauseScanAction(this));
        backgroundJob.setOnResume(new ResumeScanAction(this));
        backgroundJob.setOnFinish(new ReloadScannerAction(this));
    }

    @Override
    public Object invoke(Object obj) {
        configureScan((BackgroundJob) obj);
        return kotlin.Unit.INSTANCE;
    }

    ScanNotificationConfigurer(BaseRestoreSupportFragment baseRestoreSupportFragment, List list) {
        super(1);
        this.fragment = baseRestoreSupportFragment;
        this.volumes = list;
    }
}
