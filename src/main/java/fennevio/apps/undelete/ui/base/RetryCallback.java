/*
 * Retry action for the error dialog. It reruns the block stored in the failed job's JobRunner
 * through fragment.runJob, reaching it via ShowErrorCallback's parent.
 */
package fennevio.apps.undelete.ui.base;

final class RetryCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final ShowErrorCallback parent;
    final JobFragment fragment;

    public final void retry() {
        this.fragment.runJob(this.parent.parent.block);
    }

    RetryCallback(ShowErrorCallback parent, JobFragment fragment) {
        super(0);
        this.parent = parent;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        retry();
        return kotlin.Unit.INSTANCE;
    }
}
