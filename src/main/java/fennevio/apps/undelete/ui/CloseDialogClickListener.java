/*
 * Kotlin Function1 callback for the Close button of the inline error dialog in ScanRetryRunnable:
 * it aborts the scan on the owner's activity and returns Unit, the value Function1 callers expect.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

final class CloseDialogClickListener
        extends Lambda
        implements Function1 {
    @Override
    public Object invoke(Object dialog) {
        // A non-DialogInterface argument fails at this cast.
        this.onClick((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

    public final void onClick(DialogInterface it) {
        owner.activity.abortScan();
    }

    CloseDialogClickListener(ScanRetryRunnable owner, ObjectRef result) {
        super(1);
        this.owner = owner;
        this.result = result;
    }

    final ScanRetryRunnable owner;
    final ObjectRef result;
}
