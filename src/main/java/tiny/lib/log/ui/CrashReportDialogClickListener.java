/*
 * Routes clicks on the crash dialog's buttons: when the dialog has no button listener it dismisses
 * the dialog, otherwise it passes the dialog and the button id from the view tag to that listener.
 */
package tiny.lib.log.ui;

import android.view.View;

class CrashReportDialogClickListener implements View.OnClickListener {

    final CrashReportDialog dialog;

    CrashReportDialogClickListener(CrashReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.buttonClickListener == null) {
            dialog.dismiss();
        } else {
            final int which = (Integer) view.getTag();
            dialog.buttonClickListener.onClick(dialog, which);
        }
    }
}
