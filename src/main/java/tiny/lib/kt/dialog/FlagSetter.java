package tiny.lib.kt.dialog;

import c.bk;
import tiny.lib.misc.embedded.FlagTarget;

final class FlagSetter extends c.c.b.j implements c.c.a.d_2 {
    final int key;

    @Override
    public Object a(Object receiver, Object value, Object property) {
        // A null value throws NullPointerException on unboxing, and a value that is not a Boolean
        // throws ClassCastException.
        this.setFlag((FlagTarget) receiver, ((Boolean) value).booleanValue(), (c.az) property);
        return bk.b;
    }

    public final void setFlag(FlagTarget $receiver, boolean value, c.az prop) {
        c.c.b.i.b($receiver, "$receiver");
        c.c.b.i.b(prop, "prop");
        // The property is not used; only key selects the flag.
        $receiver.writeFlag(this.key, value);
    }

    FlagSetter(int key) {
        super(3);
        this.key = key;
    }
}
