/*
 * Abstract base fragment that runs background jobs, each with its own progress row, and keeps them
 * in step with the host's foreground state and with pause and resume scan events. runJob and
 * runJobOn add a hidden ProgressStatusView to the progress container, take an id from the shared
 * JobIdGenerator, record a BackgroundJob in the jobs list and hand a JobRunner to AsyncKt.doAsync
 * on the chosen executor. onStateChanged and onEvent move the listed jobs between Running and
 * Paused. canExit asks the user to confirm aborting the newest job before the host may close.
 * showError builds an error dialog from a RecoverableException and shows it on the UI thread.
 */
package fennevio.apps.undelete.ui.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.view.ViewGroup;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.UndeleteService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.kt.async.dialog.Ex;
import tiny.lib.misc.annotation.ContentLayout;
import tiny.lib.misc.app.ExKtFragment;
import tiny.lib.misc.app.FragmentLoaderKt;
import tiny.lib.misc.embedded.EventSender;
import tiny.lib.misc.embedded.EventTarget;

@ContentLayout(value = "R.layout.fragment_job")
public abstract class JobFragment extends ExKtFragment implements EventTarget {
    public static final kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(JobFragment.class);

    /**
     * Shared by all fragments and advanced by JobIdGenerator. The first job id handed out is 255
     * (0xFF), unless setJobCounter changes it first.
     */
    private static int jobCounter = 0xFF;
    public static final JobIdGenerator jobIdGenerator = JobIdGenerator.create();

    @Deprecated
    public static final JobIdGenerator jobIdGeneratorAlias;
    private static final kotlin.reflect.KProperty[] viewPropertyDelegates;

    private AlertDialog dialog;

    private final kotlin.properties.ReadOnlyProperty<? super JobFragment, ? extends ViewGroup> progressContainerDelegate;
    private final ExecutorService executor;
    /**
     * Wrapped with Collections.synchronizedList, so each single call such as add is synchronized.
     */
    private final List<BackgroundJob> jobs;
    private final ActionIntents actionIntents;

    private final kotlin.Lazy<? extends NotificationManagerCompat> notificationManagerDelegate;

    public static final NotificationManagerCompat getNotifier(JobFragment fragment) {
        return fragment.getNotificationManager();
    }

    public static final void setJobCounter(int counter) {
        jobCounter = counter;
    }

    public static final void setDialog(JobFragment fragment, AlertDialog dialog) {
        fragment.dialog = dialog;
    }

    public static final AlertDialog getDialog(JobFragment fragment) {
        return fragment.dialog;
    }

    public static final List<BackgroundJob> getJobs(JobFragment fragment) {
        return fragment.jobs;
    }

    public static final int getJobCounter() {
        return jobCounter;
    }

    protected ExecutorService getExecutor() {
        return this.executor;
    }

    public final ActionIntents getActionIntents() {
        return this.actionIntents;
    }

    /**
     * Returns null when the fragment is detached or its activity is not a FragmentHostActivity,
     * where a plain cast would throw ClassCastException.
     */
    protected final FragmentHostActivity getHostActivity() {
        FragmentActivity activity = this.getActivity();
        if (!(activity instanceof FragmentHostActivity)) {
            activity = null;
        }

        return (FragmentHostActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for the pause and resume scan actions so that onEvent receives them. The three
        // intents are set here; reading them from actionIntents before this point throws.
        EventSender.register((EventTarget) this, true, UndeleteService.scanActions.getPauseScanAction(), UndeleteService.scanActions.getResumeScanAction());
        // The show intent targets this fragment's own activity class. SINGLE_TOP reuses an
        // instance already on top, and NEW_TASK lets the intent start the activity from outside an
        // activity context.
        this.actionIntents.setShowIntent(AsyncKt.getActivityPendingIntent(AsyncKt.newIntent(this.getActivity().getClass(), null, 1)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0, 0, null, 7));
        this.actionIntents.setPauseIntent(AsyncKt.getServicePendingIntent(
                AsyncKt.intentWithAction(UndeleteService.class, UndeleteService.scanActions.getPauseScanAction()), 0, 0, null, 7));
        this.actionIntents.setResumeIntent(AsyncKt.getServicePendingIntent(
                AsyncKt.intentWithAction(UndeleteService.class, UndeleteService.scanActions.getResumeScanAction()), 0, 0, null, 7));
    }

    /**
     * Inflated with attachToRoot false, so the caller decides when the view joins the container;
     * addProgressHolder does that.
     */
    protected ProgressStatusView createProgressHolder() {
        View view = this.getActivity().getLayoutInflater().inflate(R.layout.progress_scan_progress,
                this.getProgressContainer(), false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "getActivity().getLayoutI…ess, progressView, false)");
        return new ProgressStatusView(view, null, 2, null);
    }

    protected ProgressStatusView addProgressHolder() {
        ProgressStatusView holder = this.createProgressHolder();
        // Added hidden, so nothing appears in the container until something calls
        // setVisible(true).
        holder.setVisible(false);
        this.getProgressContainer().addView(holder.getView());
        return holder;
    }

    protected void removeProgressHolder(ProgressStatusView holder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        this.getProgressContainer().removeView(holder.getView());
    }

    protected final void startJob(ExecutorService executor, kotlin.jvm.functions.Function1<? super BackgroundJob, ? extends kotlin.Unit> block, ProgressStatusView progressHolder) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(executor, "executor");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(progressHolder, "progressHolder");
        // Reads the current id and then stores id + 1. For example, from the initial 255 the job
        // gets id 255 and the counter becomes 256.
        JobIdGenerator generator = jobIdGenerator;
        int jobId = JobIdGenerator.nextId(generator);
        JobIdGenerator.setNextId(generator, jobId + 1);
        BackgroundJob backgroundJob = new BackgroundJob(this, block, progressHolder, jobId);
        // The job is listed before its runner is submitted, so canExit and state changes already
        // see it.
        this.jobs.add(backgroundJob);
        AsyncKt.doAsync(this, executor, (kotlin.jvm.functions.Function1) new JobRunner(this, backgroundJob, block, progressHolder, executor));
    }

    /**
     * Uses the fragment's default executor from Ex's thread pools; runJobOn lets the caller pick
     * another.
     */
    public final void runJob(kotlin.jvm.functions.Function1<? super BackgroundJob, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        ProgressStatusView progressHolder = this.addProgressHolder();
        this.startJob(this.getExecutor(), block, progressHolder);
    }

    public final void runJobOn(ExecutorService executor, kotlin.jvm.functions.Function1<? super BackgroundJob, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(executor, "executor");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
        this.startJob(executor, block, this.addProgressHolder());
    }

    /**
     * Fills in default labels from mask bits: bit 4 replaces retryRes with R.string.retry and bit
     * 8 replaces closeRes with R.string.close. For example, mask 12 uses both defaults and mask 0
     * keeps the ids passed in.
     */
    public static void showErrorWithDefaults(JobFragment fragment, Exception e, kotlin.jvm.functions.Function0 retry, int retryRes, int closeRes, int mask) {
        if ((mask & 4) != 0) {
            retryRes = R.string.retry;
        }

        if ((mask & 8) != 0) {
            closeRes = R.string.close;
        }

        fragment.showError(e, retry, retryRes, closeRes);
    }

    public final void showError(Exception e, kotlin.jvm.functions.Function0<? extends kotlin.Unit> retry, int retryRes, int closeRes) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retry, "retry");
        // Only a RecoverableException supplies the recoverable flag and the message. Any other
        // exception counts as not recoverable and shows the unknown_error text, as does a
        // RecoverableException whose getMessage returns null.
        RecoverableException recoverableError = e instanceof RecoverableException ? (RecoverableException) e : null;
        boolean recoverable;
        if (recoverableError != null) {
            recoverable = recoverableError.isRecoverable();
        } else {
            recoverable = false;
        }

        RecoverableException messageSource = e instanceof RecoverableException ? (RecoverableException) e : null;
        String message;
        if (messageSource == null || (message = messageSource.getMessage()) == null) {
            message = Ex.INSTANCE.getString(R.string.unknown_error);
        }

        Ex.INSTANCE.prepare();
        ButtonDialogBuilder dialogBuilder = new ButtonDialogBuilder();
        dialogBuilder.setTitleRes(R.string.error);
        dialogBuilder.setMessage(message);
        // The dialog is cancelable, and gets the retry button, only when the error is not
        // recoverable. The close button is added in both cases.
        dialogBuilder.setCancelable(!recoverable);
        if (!recoverable) {
            dialogBuilder.setPositiveButton(retryRes, (kotlin.jvm.functions.Function1) new RetryListener(this, message, recoverable, retryRes, retry, closeRes));
        }
        dialogBuilder.setNegativeButton(closeRes, (kotlin.jvm.functions.Function1) new FinishActivityListener(this, message, recoverable, retryRes, retry, closeRes));
        AlertDialog errorDialog = dialogBuilder.buildDialog();
        // Built here but shown through onUiThread, so showError can be called from a job's worker
        // thread.
        AsyncKt.onUiThread(this, (kotlin.jvm.functions.Function0) new DialogShowAction(this, errorDialog));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs ShowPendingDialogAction on the UI thread each time the fragment resumes.
        AsyncKt.onUiThread(this, (kotlin.jvm.functions.Function0) new ShowPendingDialogAction(this));
    }

    public boolean canExit() {
        // Only the newest job is offered for abort: with two jobs listed, the abort button hands
        // the second one to CancelDialogListener. Any listed job blocks the exit, and false is
        // returned while the dialog is up.
        BackgroundJob job = (BackgroundJob) kotlin.collections.CollectionsKt.lastOrNull(this.jobs);
        boolean canExit;
        if (job != null) {
            Ex.INSTANCE.prepare();
            ButtonDialogBuilder dialogBuilder = new ButtonDialogBuilder();
            dialogBuilder.setTitleRes(R.string.confirmAbort);
            dialogBuilder.setMessageRes(R.string.abortScan);
            dialogBuilder.setPositiveButton(R.string.abort, (kotlin.jvm.functions.Function1) new CancelDialogListener(job));
            dialogBuilder.setNegativeButtonRes(R.string.no);
            dialogBuilder.buildDialog().show();
            canExit = false;
        } else {
            canExit = true;
        }

        return canExit;
    }

    public final void onStateChanged(ForegroundStatus state) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
        Iterator<BackgroundJob> iterator;
        BackgroundJob job;
        // Background pauses active jobs and Active sets them Running again. Inactive jobs only
        // refresh their notification through updateNotification(false). Other states do nothing.
        switch (state) {
            case Background:
                iterator = this.jobs.iterator();

                while (iterator.hasNext()) {
                    job = iterator.next();
                    if (job.isActive()) {
                        job.setState(JobState.Paused);
                    } else {
                        job.updateNotification(false);
                    }

                }

                return;
            case Active:
                iterator = this.jobs.iterator();

                while (iterator.hasNext()) {
                    job = iterator.next();
                    if (job.isActive()) {
                        job.setState(JobState.Running);
                    } else {
                        job.updateNotification(false);
                    }

                }

                return;
            default:
        }
    }

    @Override
    public void onEvent(String event, Object[] args) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "event");
        Iterator<BackgroundJob> iterator;
        BackgroundJob job;
        // Pause and resume apply to every listed job, active or not. Any other event string is
        // ignored.
        switch (event) {
            case "ACTION_RESUME_SCAN_BACKGROUND":
                iterator = this.jobs.iterator();

                while (iterator.hasNext()) {
                    job = iterator.next();
                    job.setState(JobState.Running);
                }
                break;
            case "ACTION_PAUSE_SCAN":
                iterator = this.jobs.iterator();

                while (iterator.hasNext()) {
                    job = iterator.next();
                    job.setState(JobState.Paused);
                }
                break;
            default:
                break;
        }
    }

    private final NotificationManagerCompat getNotificationManager() {
        return this.notificationManagerDelegate.getValue();
    }

    protected final ViewGroup getProgressContainer() {
        return this.progressContainerDelegate.getValue(this, viewPropertyDelegates[0]);
    }

    static {
        jobIdGeneratorAlias = jobIdGenerator;
        viewPropertyDelegates = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(JobFragment.class, "progressView", "getProgressView()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(JobFragment.class, "nm", "getNm()Ljava/lang/Object;", 0)};
    }

    public JobFragment() {
        // The progress container is loaded lazily through this loader and read through
        // viewPropertyDelegates[0].
        this.progressContainerDelegate = FragmentLoaderKt.createLoader(this, null, 1);
        this.executor = Ex.INSTANCE.getThreadPools().getExecutor();
        this.jobs = Collections.synchronizedList(new ArrayList<BackgroundJob>());
        this.actionIntents = new ActionIntents(this);
        // The notification manager is created on the first getNotificationManager call, not when
        // the fragment is constructed.
        this.notificationManagerDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) NotificationManagerProvider.INSTANCE);
    }
}
