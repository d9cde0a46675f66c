package fennevio.apps.undelete.ui.base;

/**
 * Removes the job's progress view from the fragment once a job ends without a completion listener.
 */
final class FinishProgressCallback extends c.c.b.j implements c.c.a.b_2 {
    final JobRunner job;

    public final void bindProgress(JobFragment receiver) {
        c.c.b.i.b(receiver, "$receiver");
        receiver.removeProgressHolder(job.progress);
    }

    FinishProgressCallback(JobRunner job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object a(Object arg) {
        bindProgress((JobFragment) arg);
        return c.bk.b;
    }
}
