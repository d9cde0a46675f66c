/*
 * Adapts a Kotlin one-argument function to Android's dialog show callback, passing it the shown
 * dialog and calling nothing when that dialog is null.
 */
package tiny.lib.kt.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

final class DialogShowListener implements DialogInterface.OnShowListener {

    final Function1 callback;

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        if (dialogInterface != null) callback.invoke(dialogInterface);
    }

    DialogShowListener(final Function1 callback) {
        super();
        this.callback = callback;
    }
}
