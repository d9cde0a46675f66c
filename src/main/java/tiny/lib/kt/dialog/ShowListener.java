package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class ShowListener implements DialogInterface.OnShowListener {
    final c.c.a.b_2 callback;

    @Override
    public final void onShow(DialogInterface it) {
        // The callback is skipped when the dialog is null.
        if (it != null) {
            this.callback.a(it);
        }
    }

    ShowListener(c.c.a.b_2 callback) {
        this.callback = callback;
    }
}
