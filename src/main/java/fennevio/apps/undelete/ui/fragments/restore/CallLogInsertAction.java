/*
 * Writes each selected recovered call back into the system call log through the ContentResolver,
 * then hands a success toast to AsyncKt.doAsync. It runs as a one-argument function that receives
 * a ProgressDispatcherHub, which is used only for logging on failure. An exception at any point
 * ends the loop, so entries inserted before it stay in the log, and a failure toast is scheduled
 * instead of the success one.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.CallLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ProgressDispatcherHub;

import java.util.HashSet;
import java.util.concurrent.Future;

final class CallLogInsertAction extends Lambda implements Function1
{
    final CallLogRestoreFragment fragment;
    /**
     * Held as a raw HashSet and iterated as DatabaseSession elements. HashSet order is
     * unspecified, so inserts do not follow list order.
     */
    final HashSet selected;

    @Override
    public Object invoke(Object object)
    {
        insertCallLogs((ProgressDispatcherHub) object);
        return Unit.INSTANCE;
    }

    public final void insertCallLogs(ProgressDispatcherHub hub)
    {
        try
        {
            ContentResolver resolver = AsyncContext.instance.getContentResolver();
            for (DatabaseSession session : (HashSet<DatabaseSession>) this.selected)
            {
                // A capacity of 5 matches the five columns put below.
                ContentValues values = new ContentValues(5);
                values.put("number", CallLogRestoreFragment.getNumber(this.fragment, session));
                values.put("date", Long.valueOf(CallLogRestoreFragment.getDate(this.fragment, session)));
                // The duration column gets the same getId value that the adapter shows as an
                // elapsed time in seconds.
                values.put("duration", Long.valueOf(CallLogRestoreFragment.getId(this.fragment, session)));
                values.put("type", Integer.valueOf(CallLogRestoreFragment.getType(this.fragment, session)));
                // Restored entries are marked as already read.
                values.put("is_read", Integer.valueOf(1));
                resolver.insert(CallLog.Calls.CONTENT_URI, values);
            }

            // The toast is scheduled only after every insert has succeeded.
            AsyncKt.doAsync(this.fragment, (Function0) ExportSuccessToast.INSTANCE);
        }
        catch (Exception error)
        {
            Future future = AsyncKt.doAsync(this.fragment, (Function0) ExportFailedToast.INSTANCE);
            // The object that doAsync returns becomes the log message only when it is a
            // CharSequence. Otherwise the fixed text "Error" is logged with the exception.
            if (future != null && future instanceof CharSequence)
            {
                AsyncKt.logInfo(hub, future, (Throwable) error);
                return;
            }
            AsyncKt.logInfo(hub, "Error", (Throwable) error);
            return;
        }

        kotlin.jvm.internal.InlineMarker.afterInlineCall();
    }

    CallLogInsertAction(CallLogRestoreFragment fragment, HashSet selected)
    {
        super(1);
        this.fragment = fragment;
        this.selected = selected;
    }
}
