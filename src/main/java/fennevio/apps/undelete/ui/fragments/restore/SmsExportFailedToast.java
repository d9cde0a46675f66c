/*
 * Shows a long toast with the export-failed string, using AsyncContext.instance as the Context.
 * The shared INSTANCE serves as a no-argument action, and it must run on a thread that has a
 * Looper for the toast to be shown.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;

final class SmsExportFailedToast extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SmsExportFailedToast INSTANCE = new SmsExportFailedToast();

    public final void showExportFailed() {
        Toast.makeText((Context) AsyncContext.instance, R.string.export_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public Object invoke() {
        showExportFailed();
        return kotlin.Unit.INSTANCE;
    }

    SmsExportFailedToast() {
        super(0);
    }
}
