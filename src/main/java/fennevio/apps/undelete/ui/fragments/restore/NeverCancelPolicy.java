/*
 * A single shared instance that sets the CancelPolicy.Never mode on the TaskNotificationSet it
 * receives. The "$receiver" check shows it is applied as a receiver-style settings block, and a
 * null settings object throws before any mode is set.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.ui.base.CancelPolicy;
import fennevio.apps.undelete.ui.base.TaskNotificationSet;

final class NeverCancelPolicy extends Lambda implements Function1
{
    public static final NeverCancelPolicy INSTANCE = new NeverCancelPolicy();

    @Override
    public Object invoke(Object object)
    {
        setNeverCancel((TaskNotificationSet) object);
        return Unit.INSTANCE;
    }

    public final void setNeverCancel(TaskNotificationSet settings)
    {
        Intrinsics.checkParameterIsNotNull(settings, "$receiver");
        settings.setMode(CancelPolicy.Never);
    }

    NeverCancelPolicy()
    {
        super(1);
    }
}
