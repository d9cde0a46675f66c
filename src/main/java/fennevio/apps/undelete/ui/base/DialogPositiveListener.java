package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;

/**
 * Positive-button handler. It runs onPositive and nothing more. Closing the activity, when asked
 * for, happens only on dismissal, in FinishActivityListener.
 */
final class DialogPositiveListener extends c.c.b.j implements c.c.a.b_2 {
    final JobFragment fragment;
    final String title;
    final boolean finishOnClose;
    final c.c.a.a_2 onPositive;
    final int messageId;
    final int requestCode;

    public final void onPositiveClick(DialogInterface dialogInterface) {
        this.onPositive.a();
    }

    DialogPositiveListener(JobFragment fragment, String title, boolean finishOnClose, int messageId,
                           c.c.a.a_2 onPositive, int requestCode) {
        super(1);
        this.fragment = fragment;
        this.title = title;
        this.finishOnClose = finishOnClose;
        this.messageId = messageId;
        this.onPositive = onPositive;
        this.requestCode = requestCode;
    }

    @Override
    public Object a(Object arg) {
        onPositiveClick((DialogInterface) arg);
        return c.bk.b;
    }

}
