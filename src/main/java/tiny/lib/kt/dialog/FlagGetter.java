package tiny.lib.kt.dialog;

import tiny.lib.misc.embedded.FlagTarget;

final class FlagGetter extends c.c.b.j implements c.c.a.c_2 {
    final int first;
    final int second;

    @Override
    public Object a(Object receiver, Object property) {
        // The receiver must be a FlagTarget, or the cast throws ClassCastException.
        return getFlag((FlagTarget) receiver, (c.az) property);
    }

    public final boolean getFlag(FlagTarget $receiver, c.az it) {
        c.c.b.i.b($receiver, "$receiver");
        c.c.b.i.b(it, "it");
        // The property is not used for the lookup; only first and second select the flag.
        return $receiver.readFlag(this.first, this.second);
    }

    FlagGetter(int first, int second) {
        super(2);
        this.first = first;
        this.second = second;
    }
}
