package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

/**
 * Runs onResume on the fragment's executor. setState queues it only on a change from Paused to
 * Running.
 */
final class ResumeCallback extends c.c.b.j implements c.c.a.b_2 {
    final BackgroundJob job;

    public final void onResumed(ContextHolder<JobFragment> receiver) {
        c.c.b.i.b(receiver, "$receiver");
        this.job.getOnResume().a();
    }

    ResumeCallback(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object a(Object arg) {
        onResumed((ContextHolder) arg);
        return c.bk.b;
    }
}
