/*
 * Error callback for a BackgroundJob. It logs the exception at debug level only when
 * LogConfig.enabled is set, then always clears the job's onError. A null exception throws before
 * either step.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.ui.base.BackgroundJob;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.LogConfig;

final class ProgressErrorHandler extends Lambda implements Function1
{
    final BackgroundJob dialog;

    @Override
    public Object invoke(Object object)
    {
        onError((Exception) object);
        return Unit.INSTANCE;
    }

    public final void onError(Exception it)
    {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BackgroundJob dialog = this.dialog;
        Throwable cause = (Throwable) it;
        if (LogConfig.enabled)
        {
            // The job itself is passed as the log receiver.
            AsyncKt.logDebug(dialog, "ERROR", cause);
        }
        this.dialog.setOnError((Function1) null);
    }

    ProgressErrorHandler(BackgroundJob dialog)
    {
        super(1);
        this.dialog = dialog;
    }
}
