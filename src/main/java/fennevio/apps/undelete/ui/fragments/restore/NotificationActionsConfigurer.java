package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.TaskNotificationSet;

final class NotificationActionsConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final ScanNotificationConfigurer parent;

    /**
     * Marks the set as background and supplies two builders: the running state gets a pause
     * action, the paused state a resume action.
     */
    public final void configureActions(TaskNotificationSet taskNotificationSet) {
        c.c.b.i.b(taskNotificationSet, "$receiver");
        taskNotificationSet.setBackground();
        taskNotificationSet.setRunningAction(new PauseActionConfigurer2(this));
        taskNotificationSet.setPausedAction(new ResumeActionConfigurer2(this));
    }

    @Override
    public Object a(Object obj) {
        configureActions((TaskNotificationSet) obj);
        return c.bk.b;
    }

    NotificationActionsConfigurer(ScanNotificationConfigurer scanNotificationConfigurer) {
        super(1);
        this.parent = scanNotificationConfigurer;
    }
}
