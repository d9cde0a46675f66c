/*
 * ScanNotificationConfigurer installs this as the job's progress-changed hook. It switches the
 * task notification set to background mode and gives it a running-state configurer and a
 * paused-state configurer. Both configurers hold this object so they can reach the fragment.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.TaskNotificationSet;

final class NotificationActionsConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ScanNotificationConfigurer parent;

    public final void configureActions(TaskNotificationSet taskNotificationSet) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(taskNotificationSet, "$receiver");
        taskNotificationSet.setBackground();
        taskNotificationSet.setRunningAction(new DeepScanPauseActionConfigurer(this));
        // The paused-state configurer adds the resume button, the ongoing flag, the content intent
        // and the paused title.
        taskNotificationSet.setPausedAction(new DeepScanResumeActionConfigurer(this));
    }

    @Override
    public Object invoke(Object obj) {
        configureActions((TaskNotificationSet) obj);
        return kotlin.Unit.INSTANCE;
    }

    NotificationActionsConfigurer(ScanNotificationConfigurer scanNotificationConfigurer) {
        super(1);
        this.parent = scanNotificationConfigurer;
    }
}
