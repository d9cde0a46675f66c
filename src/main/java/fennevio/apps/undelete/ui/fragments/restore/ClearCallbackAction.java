package fennevio.apps.undelete.ui.fragments.restore;

import c.Unit;
import c.c.a.Function0;
import c.c.a.Function1;
import c.c.b.Lambda;
import fennevio.apps.undelete.ui.base.ProgressJob;

/**
 * Despite the method name, this only detaches the dialog's error callback. It does not close the
 * dialog.
 */
final class ClearCallbackAction extends Lambda implements Function0
{
    final ProgressJob dialog;

    @Override
    public Object invoke()
    {
        dismissDialog();
        return Unit.b;
    }

    public final void dismissDialog()
    {
        this.dialog.setOnError((Function1) null);
    }

    ClearCallbackAction(ProgressJob dialog)
    {
        super(0);
        this.dialog = dialog;
    }
}
