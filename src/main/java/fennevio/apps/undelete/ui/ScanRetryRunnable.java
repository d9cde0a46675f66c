/*
 * Runs one scan attempt and decides what follows from the FlaggedMessage it yields. It invokes
 * scanTask and turns any exception into an unknown_error message. If the message is not pending
 * and the activity is alive and still flagged as scanning, it reschedules itself through
 * runOnScheduler with one fewer retry, or, once retries reach zero, shows an error dialog whose
 * Retry and Close buttons call back into this object. The dialog is built on the main thread,
 * inline or through a posted ShowErrorDialogRunnable. The scanning flag is cleared last.
 */
package fennevio.apps.undelete.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.FlaggedMessage;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;

final class ScanRetryRunnable implements Runnable {
    @Override
    public final void run() {
        // Drops any dialog left on the activity by an earlier attempt before this one starts.
        activity.setDialog((AlertDialog) null);
        // The message is boxed so the dialog callbacks and a posted ShowErrorDialogRunnable all
        // read the same result.
        ObjectRef result = new ObjectRef<>();

        try {
            result.element = (FlaggedMessage) scanTask.invoke();
        } catch (Exception e) {
            // The exception is logged only while the activity is alive and no longer flagged as
            // scanning; otherwise it is just replaced below.
            if (!activity.isFinishing() && !activity.isDestroyed() && !ScanActivity.isScanningOf(activity)) {
                AsyncKt.logException(activity, "runSafe", (Throwable) e);
            }
            // A failure is replaced by a message built from the unknown_error string, so the
            // checks below always have a message to read.
            result.element = new FlaggedMessage(false, activity.getString(R.string.unknown_error), false);
        }

        // Retrying or reporting needs a message that is not pending, an activity that is neither
        // finishing nor destroyed, and a scan still flagged as running; any other case just clears
        // the stored dialog.
        if (!((FlaggedMessage) result.element).isPending()
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && ScanActivity.isScanningOf(activity)) {
            // Automatic retries count down: with retries 2, failures reschedule with 1 and then 0,
            // and a third failure in a row reaches the dialog.
            if (retries > 0) {
                activity.runOnScheduler(executor, retries - 1, scanTask);
            } else {
                AsyncContext.instance.prepareMainCall();
                // Dialog work must run on the main thread; from any other thread the same work is
                // posted as ShowErrorDialogRunnable sharing this result box.
                if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
                    Exception safeException;
                    showDialog:
                    {
                        try {
                            AsyncContext.instance.prepareDialog();
                            ButtonDialogBuilder builder = new ButtonDialogBuilder();
                            builder.setTitle(R.string.error);
                            builder.setMessage(((FlaggedMessage) result.element).getMessage());
                            // Retry reschedules with this run's retries count, which is zero or
                            // below here; Close aborts the scan.
                            builder.setPositiveButton(R.string.retry,
                                    (Function1) new RetryDialogClickListener(this, result));
                            builder.setNegativeButton(R.string.close,
                                    (Function1) new CloseDialogClickListener(this, result));
                            AlertDialog dialog = builder.create();
                            // When the user has left the screen, the error appears as a long toast
                            // and the built dialog is stored on the activity instead of shown.
                            if (activity.isUserLeft()) {
                                Toast.makeText((Context) activity,
                                                (CharSequence) (activity
                                                        .getString(
                                                                R.string.error) +
                                                        ": " + ((FlaggedMessage) result
                                                        .element).getMessage() +
                                                        "!"),
                                                Toast.LENGTH_LONG)
                                        .show();
                                activity.setDialog(dialog);
                            } else {
                                dialog.show();
                            }

                        } catch (Exception e) {
                            AdLogger.error("safeCall",
                                    (Throwable) e, new Object[0]);
                            safeException = e;
                            // Breaking out skips the null assignment, so the exception stays
                            // recorded for the fallback toast below.
                            break showDialog;
                        }
                        safeException = null;
                    }
                    if (safeException != null) {
                        // the dialog could not be shown, so report the error as a toast
                        Toast.makeText((Context) activity,
                                        (CharSequence) (activity
                                                .getString(
                                                        R.string.error) +
                                                ": " + ((FlaggedMessage) result
                                                .element).getMessage() +
                                                "!"),
                                        Toast.LENGTH_LONG)
                                .show();
                    }
                } else {
                    ExFactory.post((Runnable) new ShowErrorDialogRunnable(this, result));
                }
            }
        } else {
            activity.setDialog((AlertDialog) null);
        }

        // Cleared at the end of each attempt, whether it retried, reported an error or did
        // neither.
        ScanActivity.setScanningOf(activity, false);
    }

    ScanRetryRunnable(ScanActivity activity, Function0 scanTask,
                      int retries, ExecutorService executor) {
        this.activity = activity;
        this.scanTask = scanTask;
        this.retries = retries;
        this.executor = executor;
    }

    final ScanActivity activity;
    final Function0 scanTask;
    /**
     * Automatic retries left for this attempt; zero or below sends a failure to the error dialog.
     */
    final int retries;
    final ExecutorService executor;
}
