/*
 * A single shared, stateless instance that shows the export_success message as a toast when
 * invoked. It takes its context from AsyncContext.instance, so it can run without a fragment.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;

final class ExportSuccessToast extends Lambda implements Function0
{
    public static final ExportSuccessToast INSTANCE = new ExportSuccessToast();

    @Override
    public Object invoke()
    {
        showExportSuccess();
        return Unit.INSTANCE;
    }

    public final void showExportSuccess()
    {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText((Context) AsyncContext.instance, R.string.export_success, 1).show();
    }

    ExportSuccessToast()
    {
        super(0);
    }
}
