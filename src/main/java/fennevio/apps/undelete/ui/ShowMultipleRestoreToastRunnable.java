/*
 * Shows a long overlay toast that reports whether a multi-file restore succeeded or failed. The
 * toast carries an OpenFileListAlternateAction built from the same activity, flag and path, which
 * opens FSListActivity on that path.
 */
package fennevio.apps.undelete.ui;

import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.OverlayToast;

public final class ShowMultipleRestoreToastRunnable implements Runnable
{
    final ScanActivity activity;
    final boolean success;
    final String text;

    @Override
    public final void run()
    {
        int messageId;
        // success only selects the message; the attached action gets the path either way.
        if (success)
            messageId = R.string.toast_text_restore_success_multiple;
        else
            messageId = R.string.toast_text_restore_error_multiple;
        OverlayToast.helper.make(activity, messageId, Toast.LENGTH_LONG, new OpenFileListAlternateAction(activity, success, text)).show();
    }

    ShowMultipleRestoreToastRunnable(ScanActivity scanActivity, boolean succeeded, String path)
    {
        activity = scanActivity;
        success = succeeded;
        text = path;
    }
}
