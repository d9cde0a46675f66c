/*
 * Shows a failed job's exception on the fragment through showErrorWithDefaults and attaches a
 * RetryCallback as the retry action. JobRunner posts it with runAsync after onError has run.
 */
package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

final class ShowErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final Exception error;
    final JobRunner parent;
    final ContextHolder receiver;

    public final void showError(JobFragment receiver) {
        // The RetryCallback is bound to the fragment received here, so the retry reruns the job on
        // that same fragment.
        JobFragment.showErrorWithDefaults(receiver, this.error, (kotlin.jvm.functions.Function0) (new RetryCallback(this, receiver)), 0, 0, 12);
    }

    ShowErrorCallback(Exception error, JobRunner parent, ContextHolder receiver) {
        super(1);
        this.error = error;
        this.parent = parent;
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object arg) {
        showError((JobFragment) arg);
        return kotlin.Unit.INSTANCE;
    }
}
