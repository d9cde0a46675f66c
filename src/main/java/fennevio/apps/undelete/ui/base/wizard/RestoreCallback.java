/*
 * Finishes a restore in the UI from a success flag. It shows a success toast containing the stored
 * message, removes the progress view from the host's growing layout, and clears the host's busy
 * flag. Because these are view changes, restoreFinished does them directly only on the main
 * thread. On any other thread it posts a RestoreRunnable that repeats the same steps there.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.ProgressStatusView;

final class RestoreCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final WizardFileOperations onRestoreResult;
    final String message;
    final ProgressStatusView layoutHolder;

    public final void restoreFinished(boolean success) {
        tiny.lib.kt.dialog.AsyncContext.instance.getThreadPools();
        // The current thread is compared with the library's main thread to choose between running
        // now and posting.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Thread.currentThread(), tiny.lib.misc.ExFactory.getMainThread())) {
            if (success) {
                final CharSequence text = tiny.lib.kt.dialog.AsyncContext.instance.getString(R.string.toast_text_restore_success_multiple_no_click, this.message);
                Toast.makeText((Context) tiny.lib.kt.dialog.AsyncContext.instance, text, Toast.LENGTH_LONG).show();
            }
            // onRestoreResult is cast to WizardHost, so the object passed in must implement both
            // types or this line throws ClassCastException.
            final ViewGroup growingLayout = ((WizardHost) onRestoreResult).getGrowingLayout();
            final View view = layoutHolder.getView();
            growingLayout.removeView(view);
            ((WizardHost) onRestoreResult).setBusy(false);
            final kotlin.Unit b = kotlin.Unit.INSTANCE;
        } else {
            // Not on the main thread: repeat the same work there
            tiny.lib.misc.ExFactory.post((Runnable) new RestoreRunnable(this, success));
        }
    }

    /**
     * message is inserted into the success toast, and the view of layoutHolder is the one removed
     * when the restore ends.
     */
    RestoreCallback(final WizardFileOperations onRestoreResult, final String message, final ProgressStatusView layoutHolder) {
        super(1);
        this.onRestoreResult = onRestoreResult;
        this.message = message;
        this.layoutHolder = layoutHolder;
    }

    @Override
    public Object invoke(final Object o) {
        this.restoreFinished((boolean) o);
        return kotlin.Unit.INSTANCE;
    }
}
