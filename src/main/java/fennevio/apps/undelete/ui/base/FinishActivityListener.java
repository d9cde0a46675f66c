/*
 * Dismiss callback that closes the fragment's activity when finishOnClose is set; invoke casts its
 * argument to DialogInterface and returns Unit.
 */
package fennevio.apps.undelete.ui.base;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

final class FinishActivityListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final JobFragment fragment;
    final String title;
    final boolean finishOnClose;
    final kotlin.jvm.functions.Function0 onPositive;
    final int messageId;
    final int requestCode;

    /**
     * Does nothing when finishOnClose is false. A null activity, as getActivity() returns for a
     * detached fragment, is skipped rather than dereferenced.
     */
    public final void finishOnDismiss(DialogInterface dialogInterface) {
        if (this.finishOnClose) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Takes the same argument order as DialogPositiveListener, with messageId before onPositive.
     */
    FinishActivityListener(JobFragment fragment, String title, boolean finishOnClose,
                           int messageId, kotlin.jvm.functions.Function0 onPositive, int requestCode) {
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
        finishOnDismiss((DialogInterface) arg);
        return kotlin.Unit.INSTANCE;
    }

}
