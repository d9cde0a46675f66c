/*
 * Runs a job's onResume handler. setState queues it through doAsync only on a Paused to Running
 * change, after the progress view records the resume.
 */
package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

final class ResumeCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BackgroundJob job;

    public final void onResumed(ContextHolder<JobFragment> receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        this.job.getOnResume().invoke();
    }

    ResumeCallback(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object arg) {
        onResumed((ContextHolder) arg);
        return kotlin.Unit.INSTANCE;
    }
}
