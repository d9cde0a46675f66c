/*
 * Shows an overlay toast on the preview screen reporting whether a restore succeeded. An attached
 * action opens FSListActivity at the restore path.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;

import fennevio.apps.undelete.ui.base.OverlayToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ShowRestoreToastRunnable implements Runnable
    {
    final PreviewActivity activity;
    final boolean restoreSuccess;
    
    final String path;
    
    @Override
    public final void run()
        {
        // restoreSuccess chooses between the success and error texts; the attached action opens
        // the same folder list in both cases.
        OverlayToast.helper.make((Context)activity, restoreSuccess ? fennevio.apps.undelete.R.string.toast_text_restore_success :
                                                                     fennevio.apps.undelete.R.string.toast_text_restore_error, 1, (Function0)(new Function0<Unit>()
            {
                @Override
                public final Unit invoke()
                    {
                    activity.startActivity(FSListActivity.argKeys.createIntent(path));
                    return Unit.INSTANCE;
                    }
                })).show();
        }
    
    ShowRestoreToastRunnable(PreviewActivity activity, boolean restoreSuccess, String path)
        {
        this.activity = activity;
        this.restoreSuccess = restoreSuccess;
        this.path = path;
        }
    }
