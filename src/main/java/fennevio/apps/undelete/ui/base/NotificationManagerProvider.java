/*
 * Function0 that returns a NotificationManagerCompat for the context held in
 * AsyncContext.instance. Each invoke calls NotificationManagerCompat.from again; nothing is cached
 * in this class.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import tiny.lib.kt.dialog.AsyncContext;

final class NotificationManagerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NotificationManagerProvider INSTANCE =
            new NotificationManagerProvider();

    public final NotificationManagerCompat getNotificationManager() {
        return NotificationManagerCompat.from((Context) AsyncContext.instance);
    }

    NotificationManagerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return getNotificationManager();
    }
}
