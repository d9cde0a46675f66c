package fennevio.apps.undelete.ui.fragments.restore;

import c.Unit;
import c.c.a.Function0;
import c.c.b.Lambda;

/**
 * Shared do-nothing Function0. Use INSTANCE rather than creating new ones.
 */
final class NoOpCallback extends Lambda implements Function0
{
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Object invoke()
    {
        perform();
        return Unit.b;
    }

    public final void perform()
    {
    }

    NoOpCallback()
    {
        super(0);
    }
}
