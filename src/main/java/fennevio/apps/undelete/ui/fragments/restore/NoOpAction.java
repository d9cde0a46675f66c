/*
 * A shared, stateless zero-argument function that does nothing and returns Unit, for places that
 * require a Function0 but need no action.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0
{
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke()
    {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform()
    {
    }

    NoOpAction()
    {
        super(0);
    }
}
