/*
 * Removes a runner's progress view from the fragment once a job ends. JobRunner posts it through
 * runAsync only when the finished job has no completion listener.
 */
package fennevio.apps.undelete.ui.base;

final class FinishProgressCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final JobRunner job;

    public final void bindProgress(JobFragment receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.removeProgressHolder(job.progress);
    }

    FinishProgressCallback(JobRunner job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object arg) {
        bindProgress((JobFragment) arg);
        return kotlin.Unit.INSTANCE;
    }
}
