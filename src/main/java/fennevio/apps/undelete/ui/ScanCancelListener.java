/*
 * Dialog-cancel callback for the scan screen. Cancelling the dialog aborts the running restore
 * through ScanActivity.abortRestore; the dialog argument is not used.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanCancelListener
    extends Lambda
    implements Function1
    {
    final ScanActivity activity;
    
    @Override
    public Object invoke(Object dialog)
        {
        this.onCancelled((DialogInterface)dialog);
        return Unit.INSTANCE;
        }
    
    public final void onCancelled(DialogInterface dialog)
        {
        this.activity.abortRestore();
        }
    
    ScanCancelListener(ScanActivity activity)
        {
        super(1);
        this.activity = activity;
        }
    }
