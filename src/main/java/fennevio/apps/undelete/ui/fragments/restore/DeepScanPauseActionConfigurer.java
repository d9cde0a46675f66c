/*
 * Sets up the notification for a running deep scan. It reaches the fragment through two levels of
 * parent configurers to get its strings and action intents.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v4.app.NotificationCompat;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ConfigurableNotification;

final class DeepScanPauseActionConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final NotificationActionsConfigurer parent;

    /**
     * Running-state notification. It offers a pause button and is ongoing, so the user cannot
     * swipe it away. Tapping its body fires the fragment's content intent.
     */
    public final void configurePauseAction(ConfigurableNotification notification) {
        // Throws when the notification is null, before anything on it changes.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(notification, "$receiver");
        // The label and the pending intent come from the same fragment as the content intent.
        notification.addAction(new NotificationCompat.Action(R.drawable.ic_action_av_pause, this.parent.parent.fragment.getString(R.string.pause_scan), this.parent.parent.fragment.getActionIntents().getPauseIntent()));
        notification.setOngoing(true);
        notification.setSmallIcon(R.drawable.ic_app_notify);
        notification.setContentIntent(this.parent.parent.fragment.getActionIntents().getShowIntent());
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to ConfigurableNotification, and the result is always Unit.
        configurePauseAction((ConfigurableNotification) obj);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Keeps the parent configurer so the fragment can be reached at invoke time.
     */
    DeepScanPauseActionConfigurer(NotificationActionsConfigurer notificationActionsConfigurer) {
        super(1);
        this.parent = notificationActionsConfigurer;
    }
}
