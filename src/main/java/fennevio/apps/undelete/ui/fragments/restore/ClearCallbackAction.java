/*
 * A zero-argument callback that clears the error callback of the BackgroundJob captured at
 * construction, by setting its onError to null.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.ui.base.BackgroundJob;

final class ClearCallbackAction extends Lambda implements Function0
{
    final BackgroundJob dialog;

    @Override
    public Object invoke()
    {
        dismissDialog();
        return Unit.INSTANCE;
    }

    public final void dismissDialog()
    {
        this.dialog.setOnError((Function1) null);
    }

    ClearCallbackAction(BackgroundJob dialog)
    {
        super(0);
        this.dialog = dialog;
    }
}
