/*
 * Positive-button callback for a dialog: invoke casts its argument to DialogInterface and runs
 * onPositive.
 */
package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;

final class DialogPositiveListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final JobFragment fragment;
    final String title;
    final boolean finishOnClose;
    final kotlin.jvm.functions.Function0 onPositive;
    final int messageId;
    final int requestCode;

    /**
     * The dialog argument itself is not read; the whole effect comes from onPositive.
     */
    public final void onPositiveClick(DialogInterface dialogInterface) {
        this.onPositive.invoke();
    }

    /**
     * The argument order differs from the field order: messageId comes before onPositive here, so
     * callers must pass the arguments in this order.
     */
    DialogPositiveListener(JobFragment fragment, String title, boolean finishOnClose, int messageId,
                           kotlin.jvm.functions.Function0 onPositive, int requestCode) {
        super(1);
        this.fragment = fragment;
        this.title = title;
        this.finishOnClose = finishOnClose;
        this.messageId = messageId;
        this.onPositive = onPositive;
        this.requestCode = requestCode;
    }

    @Override
    public Object invoke(Object arg) {
        onPositiveClick((DialogInterface) arg);
        return kotlin.Unit.INSTANCE;
    }

}
