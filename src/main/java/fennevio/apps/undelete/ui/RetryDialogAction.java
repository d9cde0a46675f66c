/*
 * Retry-button callback for the dialog built by ShowErrorDialogRunnable: it reschedules the
 * owner's scan task through runOnScheduler with the owner's executor and retries count, then
 * returns Unit.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

final class RetryDialogAction extends Lambda
        implements Function1 {
    @Override
    public Object invoke(Object dialog) {
        this.onClick((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public final void onClick(DialogInterface it) {
        // The dialog exists only once the owner's retries is zero or below, so this reschedules
        // with that count and a further failure goes straight back to the error dialog.
        owner.activity.runOnScheduler(owner.executor, owner.retries,
                owner.scanTask);
    }

    RetryDialogAction(ScanRetryRunnable owner, ObjectRef result) {
        super(1);
        this.owner = owner;
        this.result = result;
    }

    final ScanRetryRunnable owner;
    final ObjectRef result;
}
