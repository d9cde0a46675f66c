/*
 * Adapts a dismiss callback to OnDismissListener for ProgressDialogBuilder, passing the dialog
 * through as received, with no null check.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onDismiss(DialogInterface it) {
        this.callback.invoke(it);
    }

    ProgressDismissListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
