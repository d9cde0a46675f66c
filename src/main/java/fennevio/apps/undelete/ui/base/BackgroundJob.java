package fennevio.apps.undelete.ui.base;

import android.app.Notification;
import android.content.Context;
import android.os.SystemClock;
import tiny.lib.kt.async.AsyncKt;

/**
 * A unit of work run through a JobFragment. It has hooks for each state change and a notification
 * that follows its state and progress.
 */
public final class BackgroundJob {
    public static final c.e.a_2 CLASS_REF =
            c.c.b.p.a(BackgroundJob.class);

    private static final c.az[] delegatedProperties = {
            new c.ba("notificationBuilder")
    };
    final JobFragment fragment;
    private final ProgressStatusView progress;
    private final c.d.m<? super Object, TaskNotificationSet> notificationBuilderDelegate;
    private c.c.a.a_2<? extends c.bk> work;
    private c.c.a.a_2<? extends c.bk> onCancel;
    private c.c.a.a_2<? extends c.bk> onPause;
    private c.c.a.a_2<? extends c.bk> onResume;
    private c.c.a.a_2<? extends c.bk> onFinish;
    private c.c.a.b_2<? super Exception, ? extends c.bk> onError;
    private c.c.a.b_2<? super TaskNotificationSet, ? extends c.bk> onProgressChanged;
    private c.c.a.b_2<? super BackgroundJob, ? extends c.bk> completionListener;
    private boolean active;
    private boolean notificationShown;
    /**
     * Volatile so that the polling loop in waitForState sees the writes that setState makes from
     * another thread.
     */
    private volatile JobState state;
    /**
     * Elapsed-realtime stamp of the last throttled notification update. An unthrottled update
     * resets it to 0, so the next throttled update goes through at once.
     */
    private long lastUpdateTime;
    private long updateIntervalMs;
    private final int notificationId;

    public final ProgressStatusView getProgress() {
        return this.progress;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    /**
     * Every hook starts as a no-op, so only the completion listener can be null. The notification
     * set is built after init and is handed the onProgressChanged hook as it stands then. Calling
     * setOnProgressChanged later does not change what the set was given.
     */
    public BackgroundJob(JobFragment fragment, c.c.a.b_2 init, ProgressStatusView progress, int notificationId) {
        super();
        c.c.b.i.b(init, "init");
        c.c.b.i.b(progress, "progress");
        this.fragment = fragment;
        this.progress = progress;
        this.notificationId = notificationId;
        this.work = (c.c.a.a_2) NoOpActionE.INSTANCE;
        this.onError = (c.c.a.b_2) NoOpErrorHandler.INSTANCE;
        this.onCancel = (c.c.a.a_2) NoOpAction.INSTANCE;
        this.onPause = (c.c.a.a_2) NoOpActionC.INSTANCE;
        this.onResume = (c.c.a.a_2) NoOpActionD.INSTANCE;
        this.onFinish = (c.c.a.a_2) NoOpActionB.INSTANCE;
        this.onProgressChanged = (c.c.a.b_2) NoOpProgressHandler.INSTANCE;
        this.updateIntervalMs = 600L;
        this.notificationBuilderDelegate = c.d.b_2.b.a();
        // the notification builder does not exist yet, so the state is set without notifying
        this.state = JobState.Pending;
        // init runs on a half-built job: it may set hooks, but the notification set does not exist
        // yet.
        init.a(this);
        Object companion = TaskNotificationSet.Companion;
        c.c.a.b_2<? super TaskNotificationSet, ? extends c.bk> localFunction1 = this.onProgressChanged;
        // The fragment must be attached to an activity here. The application context is taken, not
        // the activity itself.
        Context localContext = fragment.getActivity().getApplicationContext();
        c.c.b.i.a(localContext, "getActivity().getApplicationContext()");
        TaskNotificationSet localBuilderGroup = new TaskNotificationSet(localContext, localFunction1);
        this.setNotificationBuilder(localBuilderGroup);
        this.progress.setNotifications((Iterable) this.getNotificationBuilder().getNotifications());
    }

    public final c.c.a.a_2<c.bk> getWork() {
        return (c.c.a.a_2<c.bk>) this.work;
    }

    public final c.c.a.b_2<Exception, c.bk> getOnError() {
        return (c.c.a.b_2<Exception, c.bk>) this.onError;
    }

    public final c.c.a.a_2<c.bk> getOnCancel() {
        return (c.c.a.a_2<c.bk>) this.onCancel;
    }

    public final c.c.a.a_2<c.bk> getOnPause() {
        return (c.c.a.a_2<c.bk>) this.onPause;
    }

    public final c.c.a.a_2<c.bk> getOnResume() {
        return (c.c.a.a_2<c.bk>) this.onResume;
    }

    public final c.c.a.a_2<c.bk> getOnFinish() {
        return (c.c.a.a_2<c.bk>) this.onFinish;
    }

    public final c.c.a.b_2<BackgroundJob, c.bk> getCompletionListener() {
        return (c.c.a.b_2<BackgroundJob, c.bk>) this.completionListener;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final NotificationMode getNotificationMode() {
        return this.getNotificationBuilder().getMode();
    }

    public final JobState getState() {
        return this.state;
    }

    /**
     * The notification set gets the new state before the field changes. The notification is
     * refreshed unthrottled on every call, even when the state is the same. Hooks fire only on a
     * real change and run on the fragment's executor. Running fires onResume only when it comes
     * from Paused, so Pending to Running fires nothing. Finished and Pending fire nothing.
     */
    public final void setState(JobState v) {
        c.c.b.i.b(v, "v");
        this.getNotificationBuilder().applyState(v);
        JobState localJobState = this.state;
        this.state = v;
        this.updateNotification(false);
        if (!c.c.b.i.a(localJobState, this.state)) {
            switch (v) {
                case Running:
                    switch (localJobState) {
                        case Paused:
                            this.progress.markResumed();
                            JobFragment localJobFragment2 = this.fragment;
                            AsyncKt.doAsync(localJobFragment2, this.fragment.getExecutor(),
                                    (c.c.a.b_2) new ResumeCallback(this));
                            break;
                        default:
                            break;
                    }
                    break;
                case Paused:
                    this.progress.markPaused();
                    JobFragment localJobFragment1 = this.fragment;
                    AsyncKt.doAsync(localJobFragment1, this.fragment.getExecutor(),
                            (c.c.a.b_2) new PauseCallback(this));
                    break;
                case Cancelled:
                    JobFragment localJobFragment = this.fragment;
                    AsyncKt.doAsync(localJobFragment, this.fragment.getExecutor(),
                            (c.c.a.b_2) new CancelCallback(this));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mode Never skips everything. A throttled call goes through only after more than
     * updateIntervalMs since the last throttled one. With 600 ms, calls at 1000, 1500 and 1700 ms:
     * 1000 posts, 1500 is skipped (500 ms gap), 1700 posts (700 ms gap).
     */
    public final void updateNotification(boolean throttle) {
        if (!c.c.b.i.a(this.getNotificationMode(), NotificationMode.Never)) {
            if ((!throttle) || (SystemClock.elapsedRealtime() - this.lastUpdateTime > this.updateIntervalMs)) {
                long l;
                if ((throttle)) {
                    l = SystemClock.elapsedRealtime();
                } else {
                    l = 0L;
                }
                this.lastUpdateTime = l;
                // When the set says this state should not notify, any notification already shown
                // is withdrawn.
                if ((!this.getNotificationBuilder().shouldNotify(this.state))) {
                    if (this.notificationShown) {
                        JobFragment.getNotifier(this.fragment).cancel(this.getNotificationId());
                    }
                    this.notificationShown = false;
                } else {
                    NotificationMode localMode = this.getNotificationMode();
                    switch (localMode) {
                        case Always:
                            this.notificationShown = true;
                            this.getNotificationBuilder().applyState(this.state);
                            Notification localNotification =
                                    (Notification) this.getNotificationBuilder().getBuilder(this.state).build();
                            JobFragment.getNotifier(this.fragment).notify(this.getNotificationId(), localNotification);
                            c.bk localUnit2 = c.bk.b;
                            break;
                        // Posts only while the host activity reports Background. With a foreground
                        // or missing host, any shown notification is withdrawn.
                        case Background:
                            FragmentHostActivity localFragmentHostActivity = this.fragment.getHostActivity();
                            ForegroundStatus s = localFragmentHostActivity != null ? localFragmentHostActivity.getState() : null;
                            if ((c.c.b.i.a(s,
                                    ForegroundStatus.Background))) {
                                this.notificationShown = true;
                                this.getNotificationBuilder().applyState(this.state);
                                Notification localNotification2 =
                                        (Notification) this.getNotificationBuilder().getBuilder(this.state).build();
                                JobFragment.getNotifier(this.fragment).notify(this.getNotificationId(), localNotification2);
                                c.bk localUnit3 = c.bk.b;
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

    public final void setWork(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.work = block;
    }

    public final void setOnError(c.c.a.b_2<? super Exception, ? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.onError = block;
    }

    public final void setOnCancel(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.onCancel = block;
    }

    public final void setOnPause(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.onPause = block;
    }

    public final void setOnResume(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.onResume = block;
    }

    public final void setOnFinish(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.onFinish = block;
    }

    public final void setOnProgressChanged(c.c.a.b_2<? super TaskNotificationSet, ? extends c.bk> block) {
        c.c.b.i.b(block, "block");
        this.onProgressChanged = block;
    }

    public final void setCompletionListener(c.c.a.b_2<? super BackgroundJob, ? extends c.bk> block) {
        this.completionListener = block;
    }

    /**
     * Sleeps in 500 ms steps, so it blocks whichever thread calls it. Only reaching the target
     * state or Finished ends the loop.
     */
    public final void waitForState(JobState state) {
        c.c.b.i.b(state, "state");
        while (!c.c.b.i.a(this.state, state)) {
            if ((c.c.b.i.a(this.state, JobState.Finished))) {

            } else {
                SystemClock.sleep(500L);
                continue;
            }
            break;
        }
    }

    /**
     * Does not start the job itself. It returns once JobRunner has set Running, or once the job is
     * Finished.
     */
    public final void start() {
        this.waitForState(JobState.Running);
    }

    public final boolean isPendingOrRunning() {
        return c.c.b.i.a(this.state, JobState.Running) || (c.c.b.i.a(this.state, JobState.Pending));
    }

    public final boolean isCancelled() {
        return (c.c.b.i.a(this.state, JobState.Cancelled));
    }

    public final boolean isPaused() {
        return (c.c.b.i.a(this.state, JobState.Paused));
    }

    /**
     * Bit 4 forces updateView and bit 8 forces showInNotification to true. Clear bits keep the
     * passed values; for example, flags 12 sets both.
     */
    public static void updateProgress(BackgroundJob job, int curr, int max, boolean updateView,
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
     * showInNotification is passed on as the throttle flag. True refreshes at most once per
     * interval; false refreshes at once.
     */
    public final void updateProgress(int curr, int max, boolean updateView, boolean showInNotification) {
        this.progress.updateTitle(curr, max, updateView);
        this.updateNotification(showInNotification);
    }

    /**
     * Only bit 8 is read here; it forces showInNotification to true.
     */
    public static void updateProgressWithEta(BackgroundJob job, int curr, int max, CharSequence eta,
                                             boolean showInNotification, int flags) {
        if ((flags & 8) != 0) {
            showInNotification = true;
        }
        job.updateProgressWithEta(curr, max, eta, showInNotification);
    }

    public final void updateProgressWithEta(int curr, int max, CharSequence eta,
                                            boolean showInNotification) {
        c.c.b.i.b(eta, "eta");
        this.progress.updateTitleEta(curr, max, eta);
        this.updateNotification(showInNotification);
    }

    /**
     * Only bit 8 is read here; it forces showInNotification to true.
     */
    public static void updateStatus(BackgroundJob job, int resId, CharSequence status, CharSequence eta,
                                    boolean showInNotification, int flags) {
        if ((flags & 8) != 0) {
            showInNotification = true;
        }
        job.updateStatus(resId, status, eta, showInNotification);
    }

    public final void updateStatus(int resId, CharSequence status, CharSequence eta, boolean showInNotification) {
        c.c.b.i.b(status, "status");
        c.c.b.i.b(eta, "eta");
        this.progress.updateStatusEta(resId, status, eta);
        this.updateNotification(showInNotification);
    }

    private final void setNotificationBuilder(TaskNotificationSet builder) {
        this.notificationBuilderDelegate.a(this, delegatedProperties[0],
                builder);
    }

    private final TaskNotificationSet getNotificationBuilder() {
        return this.notificationBuilderDelegate.a(this, delegatedProperties[0]);
    }
}
