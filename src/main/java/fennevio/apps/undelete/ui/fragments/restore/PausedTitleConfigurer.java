package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.app.NotificationCompat;

import fennevio.apps.undelete.R;

final class PausedTitleConfigurer extends c.c.b.j implements c.c.a.b_2 {
    final ResumeActionConfigurer2 parent;

    /**
     * Sets the content title to scan_paused. This works on the v7 NotificationCompat.Builder, not
     * the v4 type used for the actions.
     */
    public final void configurePausedTitle(NotificationCompat.Builder builder) {
        c.c.b.i.b(builder, "$receiver");
        builder.setContentTitle(this.parent.parent.parent.fragment.getString(R.string.scan_paused));
    }

    @Override
    public Object a(Object obj) {
        configurePausedTitle((NotificationCompat.Builder) obj);
        return c.bk.b;
    }

    PausedTitleConfigurer(ResumeActionConfigurer2 resumeActionConfigurer2) {
        super(1);
        this.parent = resumeActionConfigurer2;
    }
}
