/*
 * Sets the notification title to the scan-paused string. It reads the fragment through
 * DeepScanResumeActionConfigurer, NotificationActionsConfigurer and ScanNotificationConfigurer.
 * DeepScanResumeActionConfigurer registers it through setAction, and it receives a v7
 * NotificationCompat.Builder.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.app.NotificationCompat;

import fennevio.apps.undelete.R;

final class PausedTitleConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final DeepScanResumeActionConfigurer parent;

    public final void configurePausedTitle(NotificationCompat.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setContentTitle(this.parent.parent.parent.fragment.getString(R.string.scan_paused));
    }

    @Override
    public Object invoke(Object obj) {
        configurePausedTitle((NotificationCompat.Builder) obj);
        return kotlin.Unit.INSTANCE;
    }

    PausedTitleConfigurer(DeepScanResumeActionConfigurer resumeActionConfigurer2) {
        super(1);
        this.parent = resumeActionConfigurer2;
    }
}
