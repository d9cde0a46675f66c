/*
 * Creates a PendingIntent that starts ScanActivity. FLAG_ACTIVITY_SINGLE_TOP makes Android deliver
 * it to an instance already at the top of the task instead of stacking a new copy.
 */
package fennevio.apps.undelete.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.async.AsyncKt;

final class ResumePendingIntentProvider
    extends Lambda
    implements Function0
    {
    final ScanActivity activity;
    
    @Override
    public Object invoke()
        {
        return createResumePendingIntent();
        }
    
    public final PendingIntent createResumePendingIntent()
        {
        return AsyncKt.getActivityPendingIntent(AsyncKt.newIntent$default(ScanActivity.class, null, 1).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0, 0, (Context)this.activity, 2);
        }
    
    ResumePendingIntentProvider(ScanActivity activity)
        {
        super(0);
        this.activity = activity;
        }
    }
