package tiny.lib.kt.dialog;

public final class SingletonHolder {
    public static SingletonHolder instance;
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(SingletonHolder.class);

    static {
        // Class initialization creates the only instance and stores it in instance.
        new SingletonHolder();
    }

    SingletonHolder() {
        instance = (SingletonHolder) this;
    }
}
