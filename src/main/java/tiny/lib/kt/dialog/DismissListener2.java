package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class DismissListener2 implements DialogInterface.OnDismissListener {
    final c.c.a.b_2 callback;

    @Override
    public final void onDismiss(DialogInterface it) {
        // The callback only ever receives a non-null dialog; a null one is ignored.
        if (it != null) {
            this.callback.a(it);
        }
    }

    DismissListener2(c.c.a.b_2 callback) {
        this.callback = callback;
    }
}
