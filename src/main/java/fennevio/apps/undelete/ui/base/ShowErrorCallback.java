package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

/**
 * Shows the exception from work on the fragment, with a retry that reruns the block of the failed
 * job.
 */
final class ShowErrorCallback extends c.c.b.j implements c.c.a.b_2 {
    final Exception error;
    final JobRunner parent;
    final ContextHolder receiver;

    public final void showError(JobFragment receiver) {
        JobFragment.showErrorWithDefaults(receiver, this.error, (c.c.a.a_2) (new RetryCallback(this, receiver)), 0, 0, 12);
    }

    ShowErrorCallback(Exception error, JobRunner parent, ContextHolder receiver) {
        super(1);
        this.error = error;
        this.parent = parent;
        this.receiver = receiver;
    }

    @Override
    public Object a(Object arg) {
        showError((JobFragment) arg);
        return c.bk.b;
    }
}
