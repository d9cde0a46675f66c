/*
 * Builds the running-state notification for a scan: configure adds a pause action whose icon,
 * label and pause intent come from the owning fragment, marks the notification ongoing, and sets
 * the small icon and the tap intent. The fragment is reached through parent.setup.fragment, so
 * that chain must be set before invoke runs.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v4.app.NotificationCompat;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ConfigurableNotification;

final class PauseActionConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ScanCallbacksConfigurer parent;

    @Override
    public Object invoke(Object obj) {
        configure((ConfigurableNotification) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(ConfigurableNotification receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.addAction(new NotificationCompat.Action(R.drawable.ic_action_av_pause, (CharSequence) this.parent.setup.fragment.getString(R.string.pause_scan), this.parent.setup.fragment.getActionIntents().getPauseIntent()));
        receiver.setOngoing(true);
        receiver.setSmallIcon(R.drawable.ic_app_notify);
        // Tapping opens the fragment's show intent, the same one ResumeActionConfigurer uses for
        // the paused state.
        receiver.setContentIntent(this.parent.setup.fragment.getActionIntents().getShowIntent());
    }

    PauseActionConfigurer(ScanCallbacksConfigurer scanCallbacksConfigurer) {
        super(1);
        this.parent = scanCallbacksConfigurer;
    }
}
