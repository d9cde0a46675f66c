/*
 * Main-thread half of RestoreCallback. run repeats the callback's finish steps using the owner's
 * message, host and progress view, so a change to one path must be made in the other as well.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import fennevio.apps.undelete.R;

public final class RestoreRunnable implements Runnable {
    final RestoreCallback owner;
    final boolean success;

    @Override
    public final void run() {
        // success was captured when the callback posted this runnable, so the toast follows the
        // result reported on the original thread.
        if (this.success) {
            final CharSequence text = tiny.lib.kt.dialog.AsyncContext.instance.getString(R.string.toast_text_restore_success_multiple_no_click, this.owner.message);
            Toast.makeText((Context) tiny.lib.kt.dialog.AsyncContext.instance, text, Toast.LENGTH_LONG).show();
        }
        final ViewGroup growingLayout = ((WizardHost) this.owner.onRestoreResult).getGrowingLayout();
        final View view = this.owner.layoutHolder.getView();
        growingLayout.removeView(view);
        ((WizardHost) this.owner.onRestoreResult).setBusy(false);
        final kotlin.Unit b = kotlin.Unit.INSTANCE;
    }

    RestoreRunnable(final RestoreCallback owner, final boolean success) {
        this.owner = owner;
        this.success = success;
    }
}
