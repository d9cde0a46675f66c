/*
 * Adapts a dismiss callback to OnDismissListener, forwarding the dialog only when it is non-null.
 * DialogBuilder.show attaches it when an onDismiss callback is set.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class DialogBuilderDismissListener implements DialogInterface.OnDismissListener {
    final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onDismiss(DialogInterface it) {
        if (it != null) {
            this.callback.invoke(it);
        }
    }

    DialogBuilderDismissListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
