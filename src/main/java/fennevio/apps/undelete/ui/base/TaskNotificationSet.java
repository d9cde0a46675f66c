/*
 * Builds and owns three notification builders, one each for paused, running and finished jobs, and
 * maps job states onto them. The constructor lets a caller's closure install per-state actions and
 * a cancel policy, then runs every action once and collects the builders into a list. Later,
 * getNotificationFor picks the builder for a state, and updateNotification reruns that builder's
 * own action to refresh its content. isEnabled reports whether a state's notification was switched
 * on by setting its action.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;

public final class TaskNotificationSet {

    public final static KClass kotlinClass = Reflection.getOrCreateKotlinClass(TaskNotificationSet.class);

    public TaskNotificationSet(Context context, Function1<? super TaskNotificationSet, ? extends Unit> initClosure) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(initClosure, "initClosure");
        this.context = context;
        this.runningNotification = new ConfigurableNotification(this.context);
        this.pausedNotification = new ConfigurableNotification(this.context);
        this.finishedNotification = new ConfigurableNotification(this.context);
        this.notifications = new ArrayList();
        // Defaults are set before initClosure runs, so the closure can replace them and
        // applyActions never sees a null action.
        this.pausedAction = (Function1)PausedNoOpAction.instance;
        this.runningAction = (Function1)RunningNoOpAction.instance;
        this.finishedAction = (Function1)FinishedNoOpAction.instance;
        this.mode = CancelPolicy.Never;
        // The notifications list is still empty while the closure runs, so getNotifications
        // returns nothing at that point.
        initClosure.invoke(this);
        this.applyActions();
        // The list order is paused, running, finished, and loops over getNotifications visit the
        // builders in that order.
        this.notifications.add(this.pausedNotification);
        this.notifications.add(this.runningNotification);
        this.notifications.add(this.finishedNotification);
    }

    public final ArrayList<ConfigurableNotification> getNotifications() {
        return this.notifications;
    }

    public final CancelPolicy getMode() {
        return this.mode;
    }

    public final boolean isEnabled(JobState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        boolean enabled;
        // Pending shares the running flag, and Cancelled is always reported as disabled.
        switch (state) {
            case Paused:
                enabled = this.pausedEnabled;
                break;
            case Running:
                enabled = this.runningEnabled;
                break;
            case Finished:
                enabled = this.finishedEnabled;
                break;
            case Pending:
                enabled = this.runningEnabled;
                break;
            case Cancelled:
                enabled = false;
                break;
            default:
                // Any state not listed above throws NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }

        return enabled;
    }

    public final void applyActions() {
        // For each state the set-level action runs first and then the notification's own action,
        // so the second can override what the first put on the same builder.
        this.pausedAction.invoke(this.pausedNotification);
        this.pausedNotification.getAction().invoke(this.pausedNotification);
        this.runningAction.invoke(this.runningNotification);
        this.runningNotification.getAction().invoke(this.runningNotification);
        this.finishedAction.invoke(this.finishedNotification);
        this.finishedNotification.getAction().invoke(this.finishedNotification);
    }

    public final ConfigurableNotification getNotificationFor(JobState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        ConfigurableNotification notification;
        // Pending shares the running builder and Cancelled shares the finished one; for example, a
        // cancelled job gets the finished notification.
        switch (state) {
            case Paused:
                notification = this.pausedNotification;
                break;
            case Running:
            case Pending:
                notification = this.runningNotification;
                break;
            case Finished:
            case Cancelled:
                notification = this.finishedNotification;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return notification;
    }

    public final void updateNotification(JobState state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Only the notification's own action reruns here, not the set-level action from
        // applyActions. Cancelled falls through to default and changes nothing.
        switch (state) {
            case Paused:
                this.pausedNotification.getAction().invoke(this.pausedNotification);
                break;
            case Running:
            case Pending:
                this.runningNotification.getAction().invoke(this.runningNotification);
                break;
            case Finished:
                this.finishedNotification.getAction().invoke(this.finishedNotification);
                break;
            default:
                break;
        }

    }

    public final void setPausedAction(Function1<? super ConfigurableNotification, ? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.pausedAction = block;
        // Setting an action is what turns the paused notification on in isEnabled.
        this.pausedEnabled = true;
    }

    public final void setRunningAction(Function1<? super ConfigurableNotification, ? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.runningAction = block;
        // This also enables the Pending state, which shares the running flag.
        this.runningEnabled = true;
    }

    public final void setMode(CancelPolicy wh) {
        Intrinsics.checkParameterIsNotNull(wh, "wh");
        this.mode = wh;
    }

    public final void setBackground() {
        this.setMode(CancelPolicy.Background);
    }

    private boolean pausedEnabled;
    private boolean runningEnabled;
    private boolean finishedEnabled;
    private final Context context;
    private final ConfigurableNotification runningNotification;
    private final ConfigurableNotification pausedNotification;
    private final ConfigurableNotification finishedNotification;
    private final ArrayList<ConfigurableNotification> notifications;
    private Function1<? super ConfigurableNotification, ? extends Unit> pausedAction;
    private Function1<? super ConfigurableNotification, ? extends Unit> runningAction;
    private Function1<? super ConfigurableNotification, ? extends Unit> finishedAction;
    /**
     * Starts as CancelPolicy.Never; only setMode and setBackground change it.
     */
    private CancelPolicy mode;
}
