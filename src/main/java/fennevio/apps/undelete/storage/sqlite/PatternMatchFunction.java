package fennevio.apps.undelete.storage.sqlite;

import c.ax;

final class PatternMatchFunction
extends c.c.b.j
implements c.c.a.c_2 {
    final CellPattern pattern;
    final c.c.b.m counter;

    PatternMatchFunction(CellPattern pattern, c.c.b.m counter) {
        super(2);
        this.pattern = pattern;
        this.counter = counter;
    }

    /**
     * Reads counter.a on every call, so when the caller increments the shift it takes effect on
     * the next pass.
     */
    public final boolean test(int i, ax<? extends FieldType, ? extends Long> s) {
        c.c.b.i.b(s, "s");
        return this.pattern.acceptsType(i, this.counter.a, s.a());
    }

    @Override
    public Object a(Object index, Object serial) {
        return this.test(((Number)index).intValue(), (ax)serial);
    }
}
