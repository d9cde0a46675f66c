/*
 * Holds the three PendingIntents that a JobFragment builds in onViewCreated: one that reopens the
 * host activity, and two that send the pause and resume scan actions to UndeleteService. Each
 * value sits in a Kotlin notNull delegate, so reading a value before its setter has run throws
 * IllegalStateException. Each getter and setter passes the matching KProperty from
 * actionIntentProperties, so the delegate can name the property in that error.
 */
package fennevio.apps.undelete.ui.base;

import android.app.PendingIntent;

public final class ActionIntents {
    public static final kotlin.reflect.KClass log;
    /**
     * Indexed by position: 0 is show, 1 is pause and 2 is resume. The getters and setters below
     * must use the same index for the same delegate.
     */
    private static final kotlin.reflect.KProperty[] actionIntentProperties;
    final JobFragment fragment;
    private final kotlin.properties.ReadWriteProperty<? super Object, PendingIntent> showIntent;
    private final kotlin.properties.ReadWriteProperty<? super Object, PendingIntent> pauseIntent;
    private final kotlin.properties.ReadWriteProperty<? super Object, PendingIntent> resumeIntent;

    public final PendingIntent getShowIntent() {
        return (PendingIntent) this.showIntent.getValue(this, actionIntentProperties[0]);
    }

    public final void setShowIntent(PendingIntent value) {
        // Rejects null before storing, so once a setter has run, the matching getter returns a
        // non-null intent.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.showIntent.setValue(this, actionIntentProperties[0], value);
    }

    public final PendingIntent getPauseIntent() {
        return (PendingIntent) this.pauseIntent.getValue(this, actionIntentProperties[1]);
    }

    public final void setPauseIntent(PendingIntent value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.pauseIntent.setValue(this, actionIntentProperties[1], value);
    }

    public final PendingIntent getResumeIntent() {
        return (PendingIntent) this.resumeIntent.getValue(this, actionIntentProperties[2]);
    }

    public final void setResumeIntent(PendingIntent value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.resumeIntent.setValue(this, actionIntentProperties[2], value);
    }

    static {
        log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionIntents.class);
        // These property references only supply names and metadata to the delegates. They hold no
        // values themselves.
        actionIntentProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(ActionIntents.class, "show", "getShow()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ActionIntents.class, "pause", "getPause()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(ActionIntents.class, "resume", "getResume()Ljava/lang/Object;", 0)};
    }

    public ActionIntents(JobFragment fragment) {
        this.fragment = fragment;
        this.showIntent = kotlin.properties.Delegates.INSTANCE.notNull();
        this.pauseIntent = kotlin.properties.Delegates.INSTANCE.notNull();
        this.resumeIntent = kotlin.properties.Delegates.INSTANCE.notNull();
    }
}
