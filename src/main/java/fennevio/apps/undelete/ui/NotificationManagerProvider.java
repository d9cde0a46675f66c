/*
 * Fetches the system NotificationManager through the scan activity's context when invoked.
 */
package fennevio.apps.undelete.ui;

import android.app.NotificationManager;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NotificationManagerProvider
    extends Lambda
    implements Function0
    {
    final ScanActivity activity;
    
    @Override
    public Object invoke()
        {
        return getNotificationManager();
        }
    
    public final NotificationManager getNotificationManager()
        {
        // A null result from getSystemService makes Intrinsics.throwNpe() raise a
        // NullPointerException, so this method does not return null.
        Object service = this.activity.getSystemService("notification");
        if(service == null)
            {
            Intrinsics.throwNpe();
            }
    
        if(service == null)
            {
            throw new TypeCastException("kotlin.Any cannot be cast to android.app.NotificationManager");
            }
        else
            {
            return (NotificationManager)service;
            }
        }
    
    NotificationManagerProvider(ScanActivity activity)
        {
        super(0);
        this.activity = activity;
        }
    }
