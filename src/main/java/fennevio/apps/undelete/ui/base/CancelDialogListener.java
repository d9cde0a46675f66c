/*
 * Dialog callback that moves its job to Cancelled through setState, which refreshes the
 * notification and queues onCancel if the state actually changed.
 */
package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;

final class CancelDialogListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final BackgroundJob job;

    public final void onDismiss(DialogInterface dialogInterface) {
        this.job.setState(JobState.Cancelled);
    }

    CancelDialogListener(BackgroundJob job) {
        super(1);
        this.job = job;
    }

    @Override
    public Object invoke(Object arg) {
        onDismiss((DialogInterface) arg);
        return kotlin.Unit.INSTANCE;
    }
}
