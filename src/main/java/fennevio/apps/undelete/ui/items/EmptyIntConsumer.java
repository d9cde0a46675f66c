package fennevio.apps.undelete.ui.items;

import c.bk;
import c.c.b.j;

/**
 * Default clicker for createAdapter$default: it accepts a position and does nothing.
 */
final class EmptyIntConsumer extends j implements c.c.a.b_2 {
    public static final EmptyIntConsumer INSTANCE = new EmptyIntConsumer();

    EmptyIntConsumer() {
        super(1);
    }

    @Override
    public Object a(Object obj) {
        onPositionClicked(((Number) obj).intValue());
        return bk.b;
    }

    public final void onPositionClicked(int i) {
    }
}
