/*
 * Completion callback for uploadToPath. It removes the progress bar from the host's layout, shows
 * a long toast naming the destination folder when the run succeeded, and clears the busy state.
 * When called off the main thread it posts this work to the main thread.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;
import tiny.lib.misc.ExFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RestoreEndAction extends Lambda implements Function1 {
    final WizardFileOperations host;
    final String $folderName;

    @Override
    public Object invoke(Object obj) {
        onRestoreFinished(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void onRestoreFinished(final boolean success) {
        AsyncContext.context.getMainHandler();
        if (Intrinsics.areEqual(Thread.currentThread(), ExFactory.getMainThread())) {
            ((WizardHost) this.host).getGrowingLayout().removeView(((WizardHost) this.host).getMenuBar().getView());
            // A false result skips only the toast. The bar is removed and busy is cleared either
            // way.
            if (success) {
                Toast.makeText((Context) AsyncContext.context, AsyncContext.context.getString(R.string.toast_text_restore_success_multiple_no_click, $folderName), Toast.LENGTH_LONG).show();
            }
            ((WizardHost) this.host).setBusy(false);
            return;
        }
        // The result is captured in RestoreEndRunnable, which repeats the same teardown on the
        // main thread.
        ExFactory.post((Runnable) new RestoreEndRunnable(this, success));
    }

    RestoreEndAction(WizardFileOperations wizardFileOperations, String folderName) {
        super(1);
        this.host = wizardFileOperations;
        this.$folderName = folderName;
    }
}
