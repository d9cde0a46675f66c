package tiny.lib.kt.dialog;

import tiny.lib.misc.embedded.FlagTarget;

public final class FlagPropertyFactory {
    public static FlagPropertyFactory instance;
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(FlagPropertyFactory.class);

    /**
     * Reads use both key and bit, but writes pass only the key to writeFlag.
     */
    public final <R extends FlagTarget> c.d.m<R, Boolean> createFlagDelegate(int key, int bit) {
        return (c.d.m) (new GetterSetterProperty<>((c.c.a.c_2) (new FlagGetter(key, bit)),
                (c.c.a.d_2) (new FlagSetter(key))));
    }

    static {
        new FlagPropertyFactory();
    }

    FlagPropertyFactory() {
        // Only the static initializer creates an instance, so this runs once.
        instance = (FlagPropertyFactory) this;
    }
}
