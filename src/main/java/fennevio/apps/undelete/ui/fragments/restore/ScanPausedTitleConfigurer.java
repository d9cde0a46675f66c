package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.app.NotificationCompat;

import fennevio.apps.undelete.R;

/**
 * Sets only the title of the paused notification. It reaches the fragment through the resume
 * configurer, its callbacks configurer and the setup action.
 */
final class ScanPausedTitleConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final ResumeActionConfigurer parent;

    @Override
    public Object a(Object obj) {
        configure((NotificationCompat.Builder) obj);
        return c.bk.b;
    }

    public final void configure(NotificationCompat.Builder receiver) {
        c.c.b.i.b(receiver, "$receiver");
        receiver.setContentTitle((CharSequence) this.parent.parent.setup.fragment.getString(R.string.scan_paused));
    }

    ScanPausedTitleConfigurer(ResumeActionConfigurer resumeActionConfigurer) {
        super(1);
        this.parent = resumeActionConfigurer;
    }
}
