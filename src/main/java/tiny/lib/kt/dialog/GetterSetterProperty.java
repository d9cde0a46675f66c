package tiny.lib.kt.dialog;

import c.bk;
import tiny.lib.misc.embedded.FlagTarget;

final class GetterSetterProperty<R extends FlagTarget, T> implements c.d.m<R, T> {
    private final c.c.a.c_2<? super R, ? super c.az, ? extends T> getter;
    /**
     * The setter takes its arguments as receiver, value, property.
     */
    private final c.c.a.d_2<? super R, ? super T, ? super c.az, ? extends bk> setter;
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(GetterSetterProperty.class);

    @Override
    public T a(R thisRef, c.az desc) {
        c.c.b.i.b(thisRef, "thisRef");
        c.c.b.i.b(desc, "desc");
        // Both reads and writes are handed straight to the stored functions; this class keeps no
        // value of its own.
        return this.getter.a(thisRef, desc);
    }

    @Override
    public void a(R thisRef, c.az desc, T value) {
        c.c.b.i.b(thisRef, "thisRef");
        c.c.b.i.b(desc, "desc");
        // The order changes here: this method receives desc before value, but the setter takes
        // value before desc.
        this.setter.a(thisRef, value, desc);
    }

    public GetterSetterProperty(c.c.a.c_2<? super R, ? super c.az, ? extends T> getter,
            c.c.a.d_2<? super R, ? super T, ? super c.az, ? extends bk> setter) {
        c.c.b.i.b(getter, "getter");
        c.c.b.i.b(setter, "setter");
        this.getter = getter;
        this.setter = setter;
    }
}
