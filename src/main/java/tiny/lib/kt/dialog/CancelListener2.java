package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class CancelListener2 implements DialogInterface.OnCancelListener {
    final kotlin.jvm.functions.Function1 callback;

    @Override
    public final void onCancel(DialogInterface it) {
        // A null dialog is ignored, so the callback never receives null.
        if (it != null) {
            this.callback.invoke(it);
        }
    }

    CancelListener2(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
}
