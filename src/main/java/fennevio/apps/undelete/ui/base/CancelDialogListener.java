package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;

/**
 * Any dismissal of the dialog sets the job to Cancelled. setState queues onCancel only if the job
 * was not Cancelled already.
 */
final class CancelDialogListener extends c.c.b.j implements c.c.a.b_2 {
    final BackgroundJob job;

    public final void onDismiss(DialogInterface dialogInterface) {
        this.job.setState(JobState.Cancelled);
    }

    CancelDialogListener(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object a(Object arg) {
        onDismiss((DialogInterface) arg);
        return c.bk.b;
    }
}
