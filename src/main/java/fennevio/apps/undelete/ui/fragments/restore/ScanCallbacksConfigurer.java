package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.TaskNotificationSet;

/**
 * Sets up the scan notification in background mode. One configurer handles the running state and
 * another handles the paused state.
 */
final class ScanCallbacksConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final RestoreSetupAction setup;

    @Override
    public Object a(Object obj) {
        configure((TaskNotificationSet) obj);
        return c.bk.b;
    }

    public final void configure(TaskNotificationSet receiver) {
        c.c.b.i.b(receiver, "$receiver");
        receiver.setBackground();
        receiver.setRunningAction((c.c.a.b_2) new PauseActionConfigurer(this));
        receiver.setPausedAction((c.c.a.b_2) new ResumeActionConfigurer(this));
    }

    ScanCallbacksConfigurer(RestoreSetupAction restoreSetupAction) {
        super(1);
        this.setup = restoreSetupAction;
    }
}
