/*
 * Shows a long toast with the export-success string, using AsyncContext.instance as the Context.
 * The shared INSTANCE serves as a no-argument action, and it must run on a thread that has a
 * Looper for the toast to be shown.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;

final class SmsExportSuccessToast extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SmsExportSuccessToast INSTANCE = new SmsExportSuccessToast();

    public final void showExportSuccess() {
        Toast.makeText((Context) AsyncContext.instance, R.string.export_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public Object invoke() {
        showExportSuccess();
        return kotlin.Unit.INSTANCE;
    }

    SmsExportSuccessToast() {
        super(0);
    }
}
