/*
 * Shows the dialog kept in the fragment, if one is stored, then clears the slot so a later call
 * shows nothing. Exceptions are swallowed; if show throws, the clearing step is skipped and the
 * dialog stays stored.
 */
package fennevio.apps.undelete.ui.base;

import android.app.AlertDialog;

final class ShowPendingDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final JobFragment fragment;

    public final void showPendingDialog() {
        try {
            AlertDialog localAlertDialog = JobFragment.getDialog(this.fragment);
            if (localAlertDialog != null) {
                localAlertDialog.show();
            }
            JobFragment.setDialog(this.fragment, (AlertDialog) null);
        } catch (Exception localException) {
        }
    }

    ShowPendingDialogAction(JobFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        showPendingDialog();
        return kotlin.Unit.INSTANCE;
    }
}
