/*
 * Fills in the notification shown while the deep scan is paused: a resume action, the ongoing
 * flag, the app's small icon, a tap target that shows the fragment, and a later title step. It
 * reaches the fragment through its parent NotificationActionsConfigurer and that object's
 * ScanNotificationConfigurer. NotificationActionsConfigurer installs it as the paused-state
 * action.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v4.app.NotificationCompat;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ConfigurableNotification;

final class DeepScanResumeActionConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final NotificationActionsConfigurer parent;

    public final void configureResumeAction(ConfigurableNotification notification) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(notification, "$receiver");
        // The button's label and both pending intents come from the fragment, so they match the
        // fragment that started the scan.
        notification.addAction(new NotificationCompat.Action(R.drawable.ic_action_av_play, this.parent.parent.fragment.getString(R.string.resume_in_background), this.parent.parent.fragment.getActionIntents().getResumeIntent()));
        notification.setOngoing(true);
        notification.setSmallIcon(R.drawable.ic_app_notify);
        notification.setContentIntent(this.parent.parent.fragment.getActionIntents().getShowIntent());
        // The title is set in a separate step, PausedTitleConfigurer, which works on a
        // NotificationCompat.Builder rather than on this ConfigurableNotification.
        notification.setAction(new PausedTitleConfigurer(this));
    }

    @Override
    public Object invoke(Object obj) {
        configureResumeAction((ConfigurableNotification) obj);
        return kotlin.Unit.INSTANCE;
    }

    DeepScanResumeActionConfigurer(NotificationActionsConfigurer notificationActionsConfigurer) {
        super(1);
        this.parent = notificationActionsConfigurer;
    }
}
