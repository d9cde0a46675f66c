/*
 * A single shared, stateless instance that shows the export_failed message as a toast when
 * invoked. It uses the context held in AsyncContext.instance, so it needs no fragment or activity.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;

final class ExportFailedToast extends Lambda implements Function0
{
    public static final ExportFailedToast INSTANCE = new ExportFailedToast();

    @Override
    public Object invoke()
    {
        showExportFailed();
        return Unit.INSTANCE;
    }

    public final void showExportFailed()
    {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText((Context) AsyncContext.instance, R.string.export_failed, 1).show();
    }

    ExportFailedToast()
    {
        super(0);
    }
}
