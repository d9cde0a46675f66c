package fennevio.apps.undelete.ui;

import android.content.Context;
import android.widget.Toast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.OverlayToast;

/**
 * Shows a long overlay toast for a multi-file restore. The flag picks the success or the error
 * text.
 */
public final class ShowMultipleRestoreToastRunnable implements Runnable
{
    final ScanActivity activity;
    final boolean success;
    final String text;

    @Override
    public final void run()
    {
        int i;
        if (success)
            i = R.string.toast_text_restore_success_multiple;
        else
            i = R.string.toast_text_restore_error_multiple;
        // Whatever the outcome, the toast carries an action that opens the file list for text.
        OverlayToast.helper.make((Context)activity, i, Toast.LENGTH_LONG, (kotlin.jvm.functions.Function0)new OpenFileListAlternateAction(activity, success, text)).show();
    }

    ShowMultipleRestoreToastRunnable(ScanActivity scanactivity, boolean flag, String s)
    {
        activity = scanactivity;
        success = flag;
        text = s;
    }
}
