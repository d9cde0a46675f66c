/*
 * Runs one BackgroundJob end to end: it marks the job Running, takes the host's wake lock, invokes
 * the work, then moves the job to Finished unless it was cancelled. onFinish runs whether or not
 * the work threw an Exception. onError and an error dialog with a retry action run only when the
 * work threw. Exceptions from each handler are logged and swallowed. Afterwards the job leaves the
 * fragment's job list, and the wake lock is released once the list is empty. The completion
 * listener is then started on the same executor and progress view, or the progress view is
 * detached.
 */
package fennevio.apps.undelete.ui.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.async.ContextHolder;
import tiny.lib.log.AdLogger;

final class JobRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final JobFragment fragment;
    final BackgroundJob job;
    final kotlin.jvm.functions.Function1 block;
    final ProgressStatusView progress;
    final ExecutorService executor;

    public final Object run(ContextHolder<JobFragment> receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        // Setting Running also ends any waitForState(Running) loop, such as the one in start(), at
        // its next poll.
        this.job.setState(JobState.Running);
        Throwable noStartError = (Throwable) null;
        if (AdLogger.debug) {
            AsyncKt.logError(receiver, "Running job " + this.job, noStartError);
        }
        // The caught exception is kept in a Ref so it can be passed to onError and the error
        // dialog after onFinish has run.
        kotlin.jvm.internal.Ref.ObjectRef<Exception> errorRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        errorRef.element = (Exception) null;
        FragmentHostActivity host = this.fragment.getHostActivity();
        if (host != null) {
            host.acquireWakeLock();
        }
        workBlock: {
            try {
                // Only Exception is caught; the work's exception is logged under "Error" and kept
                // for later use.
                this.job.getWork().invoke();
            } catch (Exception e) {
                errorRef.element = e;
                if (0 != 0 && null instanceof CharSequence) {
                    AsyncKt.logInfo(receiver, null, (Throwable) e);
                    break workBlock;
                }
                AsyncKt.logInfo(receiver, "Error", (Throwable) e);
                break workBlock;
            }
            kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }
        // Cancelled is left in place; every other state, including Paused, is overwritten with
        // Finished, which also ends a waitForState loop.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.job.getState(), JobState.Cancelled)) {
            this.job.setState(JobState.Finished);
        }
        finishBlock: {
            try {
                this.job.getOnFinish().invoke();
            } catch (Exception e) {
                AsyncKt.logInfo(receiver, "Error", (Throwable) e);
                break finishBlock;
            }
            kotlin.jvm.internal.InlineMarker.afterInlineCall();
        }
        Exception error = (Exception) errorRef.element;
        if (error != null) {
            errorBlock: {
                try {
                    this.job.getOnError().invoke(error);
                } catch (Exception e) {
                    AsyncKt.logInfo(receiver, "Error", (Throwable) e);
                    break errorBlock;
                }
                kotlin.jvm.internal.InlineMarker.afterInlineCall();
            }
            // The error dialog is shown through runAsync on the fragment; its retry action reruns
            // this runner's block through RetryCallback.
            Future<Object> future = (Future) receiver.runAsync((kotlin.jvm.functions.Function1) new ShowErrorCallback(error, this, receiver));
        }
        // The job is removed before the emptiness check, so the wake lock is released only when
        // this was the last job in the list.
        JobFragment.getJobs(this.fragment).remove(this.job);
        if (JobFragment.getJobs(this.fragment).isEmpty()) {
            FragmentHostActivity finishedHost = this.fragment.getHostActivity();
            if (finishedHost != null) {
                finishedHost.releaseWakeLock();
            }
        }
        Throwable noFinishError = (Throwable) null;
        if (AdLogger.debug) {
            AsyncKt.logError(receiver, "Job " + this.job + " finished", noFinishError);
        }
        kotlin.jvm.functions.Function1<BackgroundJob, kotlin.Unit> completionListener = this.job.getCompletionListener();
        Object result;
        // Without a completion listener the progress view is removed from the fragment. With one,
        // the listener is passed to fragment.startJob with this runner's executor and progress
        // view.
        if (completionListener == null) {
            result = receiver.runAsync((kotlin.jvm.functions.Function1) new FinishProgressCallback(this));
        } else {
            this.fragment.startJob(this.executor, completionListener, this.progress);
            result = kotlin.Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public Object invoke(Object arg) {
        return run((ContextHolder) arg);
    }

    /**
     * block is read by RetryCallback when the user retries after an error.
     */
    JobRunner(JobFragment fragment, BackgroundJob job, kotlin.jvm.functions.Function1 block, ProgressStatusView progress,
              ExecutorService executor) {
        super(1);
        this.fragment = fragment;
        this.job = job;
        this.block = block;
        this.progress = progress;
        this.executor = executor;
    }
}
