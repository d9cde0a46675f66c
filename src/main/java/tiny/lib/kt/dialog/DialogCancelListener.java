/*
 * Adapts a Kotlin one-argument function to Android's dialog cancel callback, passing it the
 * cancelled dialog and calling nothing when that dialog is null.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    final Function1 callback;

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        if (dialogInterface != null) callback.invoke(dialogInterface);
    }

    DialogCancelListener(final Function1 callback) {
        super();
        this.callback = callback;
    }
}
