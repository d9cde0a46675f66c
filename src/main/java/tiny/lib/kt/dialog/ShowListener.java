/*
 * Adapts a show callback to OnShowListener, invoking it only when the dialog is non-null.
 * DialogBuilder.show attaches it when onShow is set.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class ShowListener implements DialogInterface.OnShowListener {
    final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onShow(DialogInterface it) {
        if (it != null) {
            this.callback.invoke(it);
        }
    }

    ShowListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
