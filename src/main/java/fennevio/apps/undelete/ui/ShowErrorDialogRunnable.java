/*
 * Main-thread half of ScanRetryRunnable's error report, posted when a failed scan runs out of
 * retries off the main thread. It builds an error dialog with the message from the shared result
 * box, a Retry button that reschedules the scan and a Close button that aborts it. If the user has
 * left, the message goes to a long toast and the dialog is stored on the activity. If building or
 * showing fails, the failure is logged under safeCall and the same toast is shown instead.
 */
package fennevio.apps.undelete.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.FlaggedMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.log.AdLogger;

public final class ShowErrorDialogRunnable implements Runnable {
    @Override
    public final void run() {
        Exception safeException;
        showDialog:
        {
            try {
                // prepareDialog runs before the builder is created, the same order as the inline
                // path in ScanRetryRunnable.
                AsyncContext.instance.prepareDialog();
                ButtonDialogBuilder builder = new ButtonDialogBuilder();
                builder.setTitle(R.string.error);
                builder.setMessage(((FlaggedMessage) result.element).getMessage());
                // Both buttons share the scanRetry and result references, so Retry reuses that
                // run's executor, retries count and scan task.
                builder.setPositiveButton(R.string.retry, (Function1) (new RetryDialogAction(scanRetry, result)));
                builder.setNegativeButton(R.string.close,
                        (Function1) (new CloseDialogAction(scanRetry, result)));
                AlertDialog dialog = builder.create();
                if (scanRetry.activity.isUserLeft()) {
                    // The toast text is the error string, a colon and space, the message, then an
                    // exclamation mark, for example error string plus ": disk busy!" for a message
                    // "disk busy".
                    Toast.makeText((Context) scanRetry.activity,
                                    (CharSequence) (scanRetry.activity
                                            .getString(
                                                    R.string.error) +
                                            ": " + ((FlaggedMessage) result
                                            .element).getMessage() +
                                            "!"),
                                    Toast.LENGTH_LONG)
                            .show();
                    scanRetry.activity.setDialog(dialog);
                } else {
                    dialog.show();
                }

            } catch (Exception e) {
                AdLogger.error("safeCall", (Throwable) e, new Object[0]);
                safeException = e;
                // Breaking out skips the null assignment, leaving the exception recorded for the
                // fallback toast.
                break showDialog;
            }
            safeException = null;
        }
        if (safeException != null) {
            // the dialog could not be shown, so report the error as a toast
            Toast.makeText((Context) scanRetry.activity,
                            (CharSequence) (scanRetry.activity
                                    .getString(
                                            R.string.error) +
                                    ": " + ((FlaggedMessage) result
                                    .element).getMessage() +
                                    "!"),
                            Toast.LENGTH_LONG)
                    .show();
        }
    }

    ShowErrorDialogRunnable(ScanRetryRunnable scanRetry, ObjectRef result) {
        this.scanRetry = scanRetry;
        this.result = result;
    }

    final ScanRetryRunnable scanRetry;
    final ObjectRef result;
}
