package fennevio.apps.undelete.util;

/**
 * Every call builds a new RecoveryManager; reuse depends on the provider that calls it.
 */
final class ManagerFactory extends c.c.b.j implements c.c.a.a_2 {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    @Override
    public Object a() {
        return createManager();
    }

    public final RecoveryManager createManager() {
        return new RecoveryManager();
    }

    ManagerFactory() {
        super(0);
    }
}
