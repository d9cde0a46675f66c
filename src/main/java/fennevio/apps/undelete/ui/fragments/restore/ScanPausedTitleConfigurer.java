/*
 * Sets the content title of a NotificationCompat.Builder to the paused-scan string. It reaches the
 * fragment through parent.parent.setup.fragment, that is ResumeActionConfigurer, then
 * ScanCallbacksConfigurer, then RestoreSetupAction, so each link must be non-null when invoke
 * runs.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.app.NotificationCompat;

import fennevio.apps.undelete.R;

final class ScanPausedTitleConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ResumeActionConfigurer parent;

    @Override
    public Object invoke(Object obj) {
        configure((NotificationCompat.Builder) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void configure(NotificationCompat.Builder receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setContentTitle((CharSequence) this.parent.parent.setup.fragment.getString(R.string.scan_paused));
    }

    ScanPausedTitleConfigurer(ResumeActionConfigurer resumeActionConfigurer) {
        super(1);
        this.parent = resumeActionConfigurer;
    }
}
