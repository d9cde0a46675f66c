/*
 * Performs RestoreEndAction's teardown on the main thread. The progress bar view leaves the
 * growing layout, a success toast names the action's folder, and busy is cleared.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import tiny.lib.kt.dialog.AsyncContext;

public final class RestoreEndRunnable implements Runnable {
    final RestoreEndAction endAction;
    final boolean $success;

    @Override
    public final void run() {
        ((WizardHost) this.endAction.host).getGrowingLayout().removeView(((WizardHost) this.endAction.host).getMenuBar().getView());
        // The folder name comes from the action, so the toast matches the path passed to
        // uploadToPath.
        if ($success) {
            Toast.makeText((Context) AsyncContext.context, AsyncContext.context.getString(R.string.toast_text_restore_success_multiple_no_click, this.endAction.$folderName), Toast.LENGTH_LONG).show();
        }
        ((WizardHost) this.endAction.host).setBusy(false);
    }

    RestoreEndRunnable(RestoreEndAction restoreEndAction, boolean success) {
        this.endAction = restoreEndAction;
        this.$success = success;
    }
}
