package tiny.lib.kt.dialog;

import android.content.DialogInterface;

final class ProgressDismissListener implements DialogInterface.OnDismissListener {
    final c.c.a.b_2 callback;

    @Override
    public final void onDismiss(DialogInterface it) {
        // The dialog is passed on as given; there is no null check here.
        this.callback.a(it);
    }

    ProgressDismissListener(c.c.a.b_2 callback) {
        this.callback = callback;
    }
}
