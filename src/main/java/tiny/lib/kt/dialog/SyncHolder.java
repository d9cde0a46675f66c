package tiny.lib.kt.dialog;

public final class SyncHolder {
    private static Object lock = null;
    public static SyncHolder instance = null;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SyncHolder.class);

    static {
        // Class initialization creates the only instance, and with it the lock object.
        new SyncHolder();
    }

    SyncHolder() {
        instance = this;
        Object object1 = new Object();
        lock = object1;
    }
}
