/*
 * Supplies a NotificationCompat.Builder bound to the scan activity. Each invoke() returns a new
 * builder, so a caller that wants to reuse one has to keep it.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotificationBuilderProvider
    extends Lambda
    implements Function0
    {
    final ScanActivity activity;
    
    @Override
    public Object invoke()
        {
        return createBuilder();
        }
    
    public final NotificationCompat.Builder createBuilder()
        {
        return new NotificationCompat.Builder((Context)this.activity);
        }
    
    NotificationBuilderProvider(ScanActivity activity)
        {
        super(0);
        this.activity = activity;
        }
    }
