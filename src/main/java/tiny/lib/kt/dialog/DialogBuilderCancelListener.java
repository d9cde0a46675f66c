/*
 * Adapts a cancel callback to OnCancelListener, forwarding the dialog only when it is non-null.
 * DialogBuilder.show attaches it when an onCancel callback is set.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class DialogBuilderCancelListener implements DialogInterface.OnCancelListener {
    final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onCancel(DialogInterface it) {
        if (it != null) {
            this.callback.invoke(it);
        }
    }

    DialogBuilderCancelListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
