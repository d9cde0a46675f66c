/*
 * Holds one background task's handlers, state and notification, and carries out the side effects
 * of each state change. The constructor installs do-nothing handlers and lets the init function
 * replace them through the setters. It then builds the TaskNotificationSet from the final
 * onProgressChanged handler and gives its notifications to the progress view. setState refreshes
 * the notification at once and queues the pause, resume or cancel handler on the fragment's
 * executor; JobRunner calls it for Running and Finished. The update methods refresh the progress
 * view first and then the notification, rate-limited when asked, and waitForState lets a caller
 * block until a state is reached.
 */
package fennevio.apps.undelete.ui.base;

import android.app.Notification;
import android.content.Context;
import android.os.SystemClock;
import tiny.lib.kt.async.AsyncKt;

public final class BackgroundJob {
    public static final kotlin.reflect.KClass CLASS_REF =
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundJob.class);

    /**
     * Property reference used as the key for every get and set on notificationBuilderDelegate; the
     * array holds exactly one entry, read at index 0.
     */
    private static final kotlin.reflect.KProperty[] delegatedProperties = {
            new kotlin.jvm.internal.PropertyReference1Impl(BackgroundJob.class, "notificationBuilder", "getNotificationBuilder()Ljava/lang/Object;", 0)
    };
    final JobFragment fragment;
    private final ProgressStatusView progress;
    /**
     * Not-null delegate: reading the builder before the constructor sets it throws
     * IllegalStateException, so init must not call setState, updateNotification or
     * getNotificationMode.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, TaskNotificationSet> notificationBuilderDelegate;
    /**
     * Each handler starts as a shared no-op instance, so callers can invoke it without a null
     * check. completionListener alone stays null until set, and JobRunner treats null as no
     * follow-up job.
     */
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> work;
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> onCancel;
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> onPause;
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> onResume;
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> onFinish;
    private kotlin.jvm.functions.Function1<? super Exception, ? extends kotlin.Unit> onError;
    private kotlin.jvm.functions.Function1<? super TaskNotificationSet, ? extends kotlin.Unit> onProgressChanged;
    private kotlin.jvm.functions.Function1<? super BackgroundJob, ? extends kotlin.Unit> completionListener;
    private boolean active;
    /**
     * True while a notification under notificationId is posted. cancel is only sent when this is
     * set, and every path that cancels or declines to post clears it.
     */
    private boolean notificationShown;
    /**
     * Volatile because waitForState reads it in a polling loop while setState writes it from other
     * code paths.
     */
    private volatile JobState state;
    /**
     * elapsedRealtime of the last throttled refresh, or 0 after an unthrottled one.
     */
    private long lastUpdateTime;
    /**
     * Minimum gap in milliseconds between throttled refreshes; set to 600 in the constructor and
     * not changed in this class.
     */
    private long updateIntervalMs;
    private final int notificationId;

    public final ProgressStatusView getProgress() {
        return this.progress;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public BackgroundJob(JobFragment fragment, kotlin.jvm.functions.Function1 init, ProgressStatusView progress, int notificationId) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(init, "init");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(progress, "progress");
        this.fragment = fragment;
        this.progress = progress;
        this.notificationId = notificationId;
        // The defaults must be in place before init runs, so any handler that init leaves alone
        // can still be called.
        this.work = (kotlin.jvm.functions.Function0) NoOpActionE.INSTANCE;
        this.onError = (kotlin.jvm.functions.Function1) NoOpErrorHandler.INSTANCE;
        this.onCancel = (kotlin.jvm.functions.Function0) NoOpAction.INSTANCE;
        this.onPause = (kotlin.jvm.functions.Function0) NoOpActionC.INSTANCE;
        this.onResume = (kotlin.jvm.functions.Function0) NoOpActionD.INSTANCE;
        this.onFinish = (kotlin.jvm.functions.Function0) NoOpActionB.INSTANCE;
        this.onProgressChanged = (kotlin.jvm.functions.Function1) NoOpProgressHandler.INSTANCE;
        this.updateIntervalMs = 600L;
        this.notificationBuilderDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
        // the notification builder does not exist yet, so the state is set without notifying
        this.state = JobState.Pending;
        // init may call the setters here, but it runs before the builder exists; see
        // notificationBuilderDelegate.
        init.invoke(this);
        // onProgressChanged is read only after init, so the builder receives the caller's handler
        // rather than the default.
        kotlin.jvm.functions.Function1<? super TaskNotificationSet, ? extends kotlin.Unit> localFunction1 = this.onProgressChanged;
        // getActivity() must return non-null at this point, so the fragment has to be attached
        // when a job is built.
        Context localContext = fragment.getActivity().getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(localContext, "getActivity().getApplicationContext()");
        TaskNotificationSet localBuilderGroup = new TaskNotificationSet(localContext, localFunction1);
        this.setNotificationBuilder(localBuilderGroup);
        // The progress view receives the builder's notification list only here, at construction.
        this.progress.setNotifications((Iterable) this.getNotificationBuilder().getNotifications());
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getWork() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.work;
    }

    public final kotlin.jvm.functions.Function1<Exception, kotlin.Unit> getOnError() {
        return (kotlin.jvm.functions.Function1<Exception, kotlin.Unit>) this.onError;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnCancel() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.onCancel;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnPause() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.onPause;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnResume() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.onResume;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getOnFinish() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) this.onFinish;
    }

    public final kotlin.jvm.functions.Function1<BackgroundJob, kotlin.Unit> getCompletionListener() {
        return (kotlin.jvm.functions.Function1<BackgroundJob, kotlin.Unit>) this.completionListener;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Never turns off all notification work in updateNotification.
     */
    public final CancelPolicy getNotificationMode() {
        return this.getNotificationBuilder().getMode();
    }

    public final JobState getState() {
        return this.state;
    }

    /**
     * Order matters. The builder sees the new state first, and the old state is captured before
     * assignment so the two can be compared. The notification is refreshed unthrottled even when
     * the state is unchanged. Handlers run only on a real change: Paused to Running marks the
     * resume and runs onResume. A change to Paused marks the pause start and runs onPause, and a
     * change to Cancelled runs onCancel. Pending to Running, any change to Finished, and a repeat
     * of the same state only refresh the notification.
     */
    public final void setState(JobState v) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(v, "v");
        this.getNotificationBuilder().updateNotification(v);
        JobState localJobState = this.state;
        this.state = v;
        this.updateNotification(false);
        if (!kotlin.jvm.internal.Intrinsics.areEqual(localJobState, this.state)) {
            switch (v) {
                case Running:
                    switch (localJobState) {
                        case Paused:
                            this.progress.markResume();
                            JobFragment localJobFragment2 = this.fragment;
                            // Handlers are queued through doAsync on the fragment's executor, so
                            // setState returns without waiting for them.
                            AsyncKt.doAsync(localJobFragment2, this.fragment.getExecutor(),
                                    (kotlin.jvm.functions.Function1) new ResumeCallback(this));
                            break;
                        default:
                            break;
                    }
                    break;
                case Paused:
                    // The pause start is marked whatever the earlier state was, not only when
                    // leaving Running.
                    this.progress.markPauseStart();
                    JobFragment localJobFragment1 = this.fragment;
                    AsyncKt.doAsync(localJobFragment1, this.fragment.getExecutor(),
                            (kotlin.jvm.functions.Function1) new PauseCallback(this));
                    break;
                case Cancelled:
                    JobFragment localJobFragment = this.fragment;
                    AsyncKt.doAsync(localJobFragment, this.fragment.getExecutor(),
                            (kotlin.jvm.functions.Function1) new CancelCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rate-limits only when throttle is true. Example with the 600 ms interval: a throttled call
     * at 10000 stores 10000. A call at 10400 is dropped because 400 is not above 600, and a call
     * at 10700 goes through. An unthrottled call stores 0, so the next throttled call is let
     * through as soon as elapsedRealtime exceeds 600.
     */
    public final void updateNotification(boolean throttle) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getNotificationMode(), CancelPolicy.Never)) {
            if ((!throttle) || (SystemClock.elapsedRealtime() - this.lastUpdateTime > this.updateIntervalMs)) {
                long updateTime;
                if ((throttle)) {
                    updateTime = SystemClock.elapsedRealtime();
                } else {
                    updateTime = 0L;
                }
                this.lastUpdateTime = updateTime;
                // The builder decides per state whether a notification is wanted; when it is not,
                // a posted one is removed.
                if ((!this.getNotificationBuilder().isEnabled(this.state))) {
                    if (this.notificationShown) {
                        JobFragment.getNotifier(this.fragment).cancel(this.getNotificationId());
                    }
                    this.notificationShown = false;
                } else {
                    CancelPolicy localMode = this.getNotificationMode();
                    switch (localMode) {
                        // Always posts on every refresh that reaches this point, replacing the
                        // earlier notification that has the same id.
                        case Always:
                            this.notificationShown = true;
                            this.getNotificationBuilder().updateNotification(this.state);
                            Notification localNotification =
                                    (Notification) this.getNotificationBuilder().getNotificationFor(this.state).build();
                            JobFragment.getNotifier(this.fragment).notify(this.getNotificationId(), localNotification);
                            break;
                        case Background:
                            // Background posts only while the host activity reports
                            // ForegroundStatus.Background. A missing host or any other status
                            // removes the notification instead.
                            FragmentHostActivity localFragmentHostActivity = this.fragment.getHostActivity();
                            ForegroundStatus s = localFragmentHostActivity != null ? localFragmentHostActivity.getState() : null;
                            if ((kotlin.jvm.internal.Intrinsics.areEqual(s,
                                    ForegroundStatus.Background))) {
                                this.notificationShown = true;
                                this.getNotificationBuilder().updateNotification(this.state);
                                Notification localNotification2 =
                                        (Notification) this.getNotificationBuilder().getNotificationFor(this.state).build();
                                JobFragment.getNotifier(this.fragment).notify(this.getNotificationId(), localNotification2);
                            } else {
                                if (this.notificationShown) {
                                    JobFragment.getNotifier(this.fragment).cancel(this.getNotificationId());
                                }
                                this.notificationShown = false;
                            }
                            break;
                        case Never:
                    }
                }
            }
        }
    }

    public final void setWork(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.work = block;
    }

    public final void setOnError(kotlin.jvm.functions.Function1<? super Exception, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.onError = block;
    }

    public final void setOnCancel(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.onCancel = block;
    }

    public final void setOnPause(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.onPause = block;
    }

    public final void setOnResume(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.onResume = block;
    }

    public final void setOnFinish(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.onFinish = block;
    }

    public final void setOnProgressChanged(kotlin.jvm.functions.Function1<? super TaskNotificationSet, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.onProgressChanged = block;
    }

    public final void setCompletionListener(kotlin.jvm.functions.Function1<? super BackgroundJob, ? extends kotlin.Unit> block) {
        this.completionListener = block;
    }

    /**
     * Polls every 500 ms until the state equals the target or becomes Finished, so a job that
     * finishes without reaching the target does not hold the caller. Paused and Cancelled do not
     * end the wait. It blocks the calling thread, so it returns only if some other thread changes
     * the state.
     */
    public final void waitForState(JobState state) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
        while (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, state)) {
            if ((kotlin.jvm.internal.Intrinsics.areEqual(this.state, JobState.Finished))) {

            } else {
                SystemClock.sleep(500L);
                continue;
            }
            break;
        }
    }

    /**
     * Returns once the job is Running or Finished; it launches nothing itself.
     */
    public final void start() {
        this.waitForState(JobState.Running);
    }

    public final boolean isPendingOrRunning() {
        return kotlin.jvm.internal.Intrinsics.areEqual(this.state, JobState.Running) || (kotlin.jvm.internal.Intrinsics.areEqual(this.state, JobState.Pending));
    }

    public final boolean isCancelled() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(this.state, JobState.Cancelled));
    }

    public final boolean isPaused() {
        return (kotlin.jvm.internal.Intrinsics.areEqual(this.state, JobState.Paused));
    }

    /**
     * Fills defaults from the mask, overriding whatever was passed: bit 4 sets updateView to true
     * and bit 8 sets showInNotification to true. Example: flags 12 forces both, and flags 8 forces
     * only showInNotification.
     */
    public static void updateProgress$default(BackgroundJob job, int curr, int max, boolean updateView,
                                      boolean showInNotification, int flags) {
        if ((flags & 4) != 0) {
            updateView = true;
        }
        if ((flags & 8) != 0) {
            showInNotification = true;
        }
        job.updateProgress(curr, max, updateView, showInNotification);
    }

    /**
     * showInNotification becomes updateNotification's throttle argument. True refreshes at most
     * once per interval, and false refreshes at once and resets the limit.
     */
    public final void updateProgress(int curr, int max, boolean updateView, boolean showInNotification) {
        this.progress.updateTitle(curr, max, updateView);
        this.updateNotification(showInNotification);
    }

    /**
     * Only bit 8 is checked here; curr, max and eta are always taken as passed.
     */
    public static void updateProgressWithEta$default(BackgroundJob job, int curr, int max, CharSequence eta,
                                             boolean showInNotification, int flags) {
        if ((flags & 8) != 0) {
            showInNotification = true;
        }
        job.updateProgressWithEta(curr, max, eta, showInNotification);
    }

    /**
     * Follows the same notification rule as updateProgress; eta must be non-null.
     */
    public final void updateProgressWithEta(int curr, int max, CharSequence eta,
                                            boolean showInNotification) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eta, "eta");
        this.progress.updateTitleEta(curr, max, eta);
        this.updateNotification(showInNotification);
    }

    /**
     * As in updateProgressWithEta, bit 8 is the only bit examined.
     */
    public static void updateStatus$default(BackgroundJob job, int resId, CharSequence status, CharSequence eta,
                                    boolean showInNotification, int flags) {
        if ((flags & 8) != 0) {
            showInNotification = true;
        }
        job.updateStatus(resId, status, eta, showInNotification);
    }

    /**
     * status and eta must be non-null; resId goes to the progress view unchanged.
     */
    public final void updateStatus(int resId, CharSequence status, CharSequence eta, boolean showInNotification) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(status, "status");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(eta, "eta");
        this.progress.updateStatusEta(resId, status, eta);
        this.updateNotification(showInNotification);
    }

    /**
     * Both builder accessors go through the not-null delegate, keyed by the single stored property
     * reference.
     */
    private final void setNotificationBuilder(TaskNotificationSet builder) {
        this.notificationBuilderDelegate.setValue(this, delegatedProperties[0],
                builder);
    }

    private final TaskNotificationSet getNotificationBuilder() {
        return this.notificationBuilderDelegate.getValue(this, delegatedProperties[0]);
    }
}
