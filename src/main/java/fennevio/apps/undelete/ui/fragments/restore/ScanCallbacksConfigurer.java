/*
 * Sets up the notification set for a background scan: configure calls setBackground, then
 * registers PauseActionConfigurer for the running state and ResumeActionConfigurer for the paused
 * state. Both children keep a reference to this object and read setup.fragment through it.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.ui.base.TaskNotificationSet;

final class ScanCallbacksConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final RestoreSetupAction setup;

    @Override
    public Object invoke(Object obj) {
        configure((TaskNotificationSet) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(TaskNotificationSet receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setBackground();
        receiver.setRunningAction((kotlin.jvm.functions.Function1) new PauseActionConfigurer(this));
        receiver.setPausedAction((kotlin.jvm.functions.Function1) new ResumeActionConfigurer(this));
    }

    ScanCallbacksConfigurer(RestoreSetupAction restoreSetupAction) {
        super(1);
        this.setup = restoreSetupAction;
    }
}
