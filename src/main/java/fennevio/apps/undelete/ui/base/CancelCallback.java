/*
 * Runs a job's onCancel handler. BackgroundJob.setState queues it through doAsync when the state
 * changes to Cancelled, and invoke unwraps the holder and returns Unit.
 */
package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

final class CancelCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BackgroundJob job;

    public final void onCancelled(ContextHolder<JobFragment> receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        this.job.getOnCancel().invoke();
    }

    CancelCallback(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object arg) {
        onCancelled((ContextHolder) arg);
        return kotlin.Unit.INSTANCE;
    }
}
