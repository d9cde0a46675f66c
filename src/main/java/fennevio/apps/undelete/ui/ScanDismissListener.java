/*
 * Dialog-dismiss callback for the scan screen. Dismissing the dialog aborts the scan through
 * ScanActivity.abortScan, whereas the cancel callback aborts a restore. The dialog argument is not
 * used.
 */
package fennevio.apps.undelete.ui;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScanDismissListener
    extends Lambda
    implements Function1
    {
    final ScanActivity activity;
    
    @Override
    public Object invoke(Object dialog)
        {
        this.onDismissed((DialogInterface)dialog);
        return Unit.INSTANCE;
        }
    
    public final void onDismissed(DialogInterface dialog)
        {
        this.activity.abortScan();
        }
    
    ScanDismissListener(ScanActivity activity)
        {
        super(1);
        this.activity = activity;
        }
    }
