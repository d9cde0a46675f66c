package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

/**
 * Runs onPause on the fragment's executor. setState queues it on a change to Paused.
 */
final class PauseCallback extends c.c.b.j implements c.c.a.b_2 {
    final BackgroundJob job;

    public final void onPaused(ContextHolder<JobFragment> receiver) {
        c.c.b.i.b(receiver, "$receiver");
        this.job.getOnPause().a();
    }

    PauseCallback(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object a(Object arg) {
        onPaused((ContextHolder) arg);
        return c.bk.b;
    }
}
