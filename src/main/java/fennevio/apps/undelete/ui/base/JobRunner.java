package fennevio.apps.undelete.ui.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.async.ContextHolder;
import tiny.lib.log.AdLogger;

/**
 * Body run on the executor for one job. Order: Running, wake lock, work, Finished, onFinish,
 * onError, error dialog, release, then either a follow-up job or removal of the progress view.
 */
final class JobRunner extends c.c.b.j implements c.c.a.b_2 {
    final JobFragment fragment;
    final BackgroundJob job;
    final c.c.a.b_2 block;
    final ProgressStatusView progress;
    final ExecutorService executor;

    public final Object run(ContextHolder<JobFragment> receiver) {
        c.c.b.i.b(receiver, "$receiver");
        // Set first so that callers blocked in start() return.
        this.job.setState(JobState.Running);
        Throwable noStartError = (Throwable) null;
        if (AdLogger.debug) {
            AsyncKt.logError(receiver, "Running job " + this.job, noStartError);
        }
        c.c.b.o<Exception> errorRef = new c.c.b.o<>();
        errorRef.a = (Exception) null;
        FragmentHostActivity host = this.fragment.getHostActivity();
        if (host != null) {
            host.acquireWakeLock();
            c.bk unit = c.bk.b;
        }
        workBlock: {
            try {
                this.job.getWork().a();
                c.bk unit = c.bk.b;
            } catch (Exception e) {
                errorRef.a = e;
                if (0 != 0 && null instanceof CharSequence) {
                    AsyncKt.logInfo(receiver, null, (Throwable) e);
                    break workBlock;
                }
                AsyncKt.logInfo(receiver, "Error", (Throwable) e);
                break workBlock;
            }
            c.c.b.e.a();
        }
        // A cancelled job stays Cancelled. Every other job becomes Finished, which also ends any
        // waitForState loop.
        if (!c.c.b.i.a(this.job.getState(), JobState.Cancelled)) {
            this.job.setState(JobState.Finished);
        }
        // onFinish runs after success, failure or cancellation alike. Its own exception is only
        // logged.
        finishBlock: {
            try {
                this.job.getOnFinish().a();
                c.bk unit = c.bk.b;
            } catch (Exception e) {
                AsyncKt.logInfo(receiver, "Error", (Throwable) e);
                break finishBlock;
            }
            c.c.b.e.a();
        }
        Exception error = (Exception) errorRef.a;
        if (error != null) {
            errorBlock: {
                try {
                    this.job.getOnError().a(error);
                    c.bk unit = c.bk.b;
                } catch (Exception e) {
                    AsyncKt.logInfo(receiver, "Error", (Throwable) e);
                    break errorBlock;
                }
                c.c.b.e.a();
            }
            // Shows the error on the fragment with a retry that reruns the same block as a new
            // job.
            Future<Object> future = (Future) receiver.runAsync((c.c.a.b_2) new ShowErrorCallback(error, this, receiver));
        }
        // The job is removed first so it does not count. The wake lock is released only when no
        // listed job is left.
        JobFragment.getJobs(this.fragment).remove(this.job);
        if (JobFragment.getJobs(this.fragment).isEmpty()) {
            FragmentHostActivity finishedHost = this.fragment.getHostActivity();
            if (finishedHost != null) {
                finishedHost.releaseWakeLock();
                c.bk unit = c.bk.b;
            }
        }
        Throwable noFinishError = (Throwable) null;
        if (AdLogger.debug) {
            AsyncKt.logError(receiver, "Job " + this.job + " finished", noFinishError);
        }
        // A completion listener runs as a new job on the same executor and progress view, so the
        // view is kept. Without one, the view is removed.
        c.c.a.b_2<BackgroundJob, c.bk> completionListener = this.job.getCompletionListener();
        Object result;
        if (completionListener == null) {
            result = receiver.runAsync((c.c.a.b_2) new FinishProgressCallback(this));
        } else {
            this.fragment.startJob(this.executor, completionListener, this.progress);
            result = c.bk.b;
        }
        return result;
    }

    @Override
    public Object a(Object arg) {
        return run((ContextHolder) arg);
    }

    JobRunner(JobFragment fragment, BackgroundJob job, c.c.a.b_2 block, ProgressStatusView progress,
              ExecutorService executor) {
        super(1);
        this.fragment = fragment;
        this.job = job;
        // Kept only so that a retry can rerun it.
        this.block = block;
        this.progress = progress;
        this.executor = executor;
    }
}
