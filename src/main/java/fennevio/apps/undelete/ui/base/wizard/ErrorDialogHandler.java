/*
 * Reacts to a Drive error code by showing a dialog whose message comes from
 * DriveService.getErrorMessage for that code. The retry button processes the same files again. The
 * abort button removes the progress bar and clears the busy state.
 */
package fennevio.apps.undelete.ui.base.wizard;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.sync.DriveService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorDialogHandler extends Lambda implements Function1 {
    final UploadResultHandler handler;

    @Override
    public Object invoke(Object obj) {
        showError(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void showError(final int i) {
        AsyncContext.context.getNotifier();
        ButtonDialogBuilder $receiver = new ButtonDialogBuilder();
        $receiver.setTitle(R.string.error);
        $receiver.setMessage(DriveService.getErrorMessage(i));
        // Both button handlers receive this object and the code, so they reach the same host and
        // file list.
        $receiver.setPositiveButton(R.string.retry, new RetryHandler(this, i));
        $receiver.setNegativeButton(R.string.abort, new AbortHandler(this, i));
        $receiver.buildDialog().show();
    }

    ErrorDialogHandler(UploadResultHandler uploadResultHandler) {
        super(1);
        this.handler = uploadResultHandler;
    }
}
