/*
 * Runs a job's onPause handler. BackgroundJob.setState queues it through doAsync on the fragment's
 * executor right after the progress view marks the pause start.
 */
package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

final class PauseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BackgroundJob job;

    public final void onPaused(ContextHolder<JobFragment> receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        this.job.getOnPause().invoke();
    }

    PauseCallback(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object arg) {
        onPaused((ContextHolder) arg);
        return kotlin.Unit.INSTANCE;
    }
}
