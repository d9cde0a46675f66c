package fennevio.apps.undelete.ui.base;

import android.app.PendingIntent;

/**
 * Holds the show, pause and resume pending intents for a job fragment. JobFragment.onViewCreated
 * fills them in.
 */
public final class ActionIntents {
    public static final c.e.a_2 log;
    private static final c.az[] actionIntentProperties;
    final JobFragment fragment;
    private final c.d.m<? super Object, PendingIntent> showIntent;
    private final c.d.m<? super Object, PendingIntent> pauseIntent;
    private final c.d.m<? super Object, PendingIntent> resumeIntent;

    public final PendingIntent getShowIntent() {
        // Indices 0, 1 and 2 are show, pause and resume. Each accessor must use the same index as
        // the array built in the static block.
        return (PendingIntent) this.showIntent.a(this, actionIntentProperties[0]);
    }

    public final void setShowIntent(PendingIntent value) {
        c.c.b.i.b(value, "<set-?>");
        this.showIntent.a(this, actionIntentProperties[0], value);
    }

    public final PendingIntent getPauseIntent() {
        return (PendingIntent) this.pauseIntent.a(this, actionIntentProperties[1]);
    }

    public final void setPauseIntent(PendingIntent value) {
        c.c.b.i.b(value, "<set-?>");
        this.pauseIntent.a(this, actionIntentProperties[1], value);
    }

    public final PendingIntent getResumeIntent() {
        return (PendingIntent) this.resumeIntent.a(this, actionIntentProperties[2]);
    }

    public final void setResumeIntent(PendingIntent value) {
        c.c.b.i.b(value, "<set-?>");
        this.resumeIntent.a(this, actionIntentProperties[2], value);
    }

    static {
        log = c.c.b.p.a(ActionIntents.class);
        actionIntentProperties = new c.az[]{new c.ba("show"), new c.ba("pause"), new c.ba("resume")};
    }

    public ActionIntents(JobFragment fragment) {
        this.fragment = fragment;
        this.showIntent = c.d.b_2.b.a();
        this.pauseIntent = c.d.b_2.b.a();
        this.resumeIntent = c.d.b_2.b.a();
    }
}
