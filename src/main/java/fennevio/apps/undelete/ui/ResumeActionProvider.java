/*
 * Builds the notification action that resumes a scan in the background. It has a play icon looked
 * up by resource name, the resume_in_background label, and a pending intent that sends
 * UndeleteService its resume-scan action.
 */
package fennevio.apps.undelete.ui;

import android.support.v4.app.NotificationCompat;

import fennevio.apps.undelete.util.UndeleteService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.AsyncContext;

final class ResumeActionProvider extends Lambda implements Function0
    {
    final ScanActivity activity;
    
    @Override
    public Object invoke()
        {
        return createResumeAction();
        }
    
    public final NotificationCompat.Action createResumeAction()
        {
        // The icon is resolved by name at run time through AsyncContext, so the drawable's name
        // must keep matching this string.
        return new NotificationCompat.Action(AsyncContext.instance.resolveId("R.drawable.ic_action_av_play"), (CharSequence)activity.getString(fennevio.apps.undelete.R.string.resume_in_background),
                AsyncKt.getServicePendingIntent(AsyncKt.newIntent(UndeleteService.class, UndeleteService.scanActions.getResumeScanAction()), 0, 0, null, 7));
        }
    
    ResumeActionProvider(ScanActivity activity)
        {
        super(0);
        this.activity = activity;
        }
    }
