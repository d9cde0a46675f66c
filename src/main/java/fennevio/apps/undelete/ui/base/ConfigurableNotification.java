/*
 * Extends the support notification builder with one replaceable callback that takes a builder.
 * TaskNotificationSet calls each notification's callback with that same notification to fill in
 * its content whenever its state is applied or refreshed.
 */
package fennevio.apps.undelete.ui.base;

import android.content.Context;
import android.support.v7.app.NotificationCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ConfigurableNotification extends NotificationCompat.Builder {

    public final static KClass kotlinClass = Reflection.getOrCreateKotlinClass(ConfigurableNotification.class);

    public ConfigurableNotification(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Starts with the shared do-nothing action, so getAction never returns null before
        // setAction is called.
        this.action = (Function1)NoOpBuilderAction.instance;
    }

    public final Function1<NotificationCompat.Builder, Unit> getAction() {
        return (Function1)this.action;
    }

    public final void setAction(Function1<? super NotificationCompat.Builder, ? extends Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.action = block;
    }

    private Function1<? super NotificationCompat.Builder, ? extends Unit> action;
}
