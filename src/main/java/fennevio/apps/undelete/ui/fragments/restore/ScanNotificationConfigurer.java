package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.BackgroundJob;
import fennevio.apps.undelete.util.AppSettings;

import java.util.List;

final class ScanNotificationConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final BaseRestoreSupportFragment fragment;
    final List volumes;

    /**
     * Wires up a deep-scan job. The notification, work, cancel, pause, resume and finish handlers
     * all share this configurer's fragment and volumes.
     */
    public final void configureScan(BackgroundJob backgroundJob) {
        c.c.b.i.b(backgroundJob, "$receiver");
        backgroundJob.setOnProgressChanged(new NotificationActionsConfigurer(this));
        // The job's active flag follows isPurchased2 from AppSettings.
        backgroundJob.setActive(AppSettings.instance.isPurchased2());
        backgroundJob.setWork(new DeepScanTask(this, backgroundJob));
        backgroundJob.setOnCancel(new CountAndAbortScanAction(this, backgroundJob));
        backgroundJob.setOnPause(new PauseScanAction(this));
        backgroundJob.setOnResume(new ResumeScanAction(this));
        backgroundJob.setOnFinish(new ReloadScannerAction(this));
    }

    @Override
    public Object a(Object obj) {
        configureScan((BackgroundJob) obj);
        return c.bk.b;
    }

    ScanNotificationConfigurer(BaseRestoreSupportFragment baseRestoreSupportFragment, List list) {
        super(1);
        this.fragment = baseRestoreSupportFragment;
        this.volumes = list;
    }
}
