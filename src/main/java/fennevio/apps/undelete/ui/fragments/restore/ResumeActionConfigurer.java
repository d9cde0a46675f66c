/*
 * Builds the paused-state notification: configure adds a resume action with the play icon, the
 * resume-in-background label and the fragment's resume intent. It keeps the ongoing flag, small
 * icon and show intent the same as the running state, and registers a hook that retitles the
 * notification.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v4.app.NotificationCompat;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ConfigurableNotification;

final class ResumeActionConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ScanCallbacksConfigurer parent;

    @Override
    public Object invoke(Object obj) {
        configure((ConfigurableNotification) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(ConfigurableNotification receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.addAction(new NotificationCompat.Action(R.drawable.ic_action_av_play, (CharSequence) this.parent.setup.fragment.getString(R.string.resume_in_background), this.parent.setup.fragment.getActionIntents().getResumeIntent()));
        receiver.setOngoing(true);
        receiver.setSmallIcon(R.drawable.ic_app_notify);
        receiver.setContentIntent(this.parent.setup.fragment.getActionIntents().getShowIntent());
        // ScanPausedTitleConfigurer works on a NotificationCompat.Builder rather than a
        // ConfigurableNotification, and reads the paused-title string through this object's parent
        // chain.
        receiver.setAction((kotlin.jvm.functions.Function1) new ScanPausedTitleConfigurer(this));
    }

    ResumeActionConfigurer(ScanCallbacksConfigurer scanCallbacksConfigurer) {
        super(1);
        this.parent = scanCallbacksConfigurer;
    }
}
