package fennevio.apps.undelete.ui.base;

import tiny.lib.kt.async.ContextHolder;

/**
 * Runs onCancel on the executor on a change to Cancelled. The running work is not interrupted
 * here.
 */
final class CancelCallback extends c.c.b.j implements c.c.a.b_2 {
    final BackgroundJob job;

    public final void onCancelled(ContextHolder<JobFragment> receiver) {
        c.c.b.i.b(receiver, "$receiver");
        this.job.getOnCancel().a();
    }

    CancelCallback(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object a(Object arg) {
        onCancelled((ContextHolder) arg);
        return c.bk.b;
    }
}
