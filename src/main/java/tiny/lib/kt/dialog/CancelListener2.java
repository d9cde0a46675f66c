package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class CancelListener2 implements DialogInterface.OnCancelListener {
    final c.c.a.b_2 callback;

    @Override
    public final void onCancel(DialogInterface it) {
        // A null dialog is ignored, so the callback never receives null.
        if (it != null) {
            this.callback.a(it);
        }
    }

    CancelListener2(c.c.a.b_2 callback) {
        this.callback = callback;
    }
}
