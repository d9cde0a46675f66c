package fennevio.apps.undelete.util;

/**
 * Each getManager call fetches the manager through RecoveryManager's instance provider, which is
 * backed by ManagerFactory.
 */
public final class ManagerHolder {

    public static final c.e.a_2 kotlinClass = c.c.b.p.a(ManagerHolder.class);
    private static final c.az[] delegates = {new c.ba("inst")};

    public static final ManagerHolder create() {
        return new ManagerHolder();
    }

    public final String getFileIndexKey() {
        return RecoveryManager.EXTRA_FILE_INDEX;
    }

    /**
     * Private, so create() is the only way to obtain a holder.
     */
    private ManagerHolder() {
    }

    public final RecoveryManager getManager() {
        return (RecoveryManager) RecoveryManager.getInstanceProvider().a(this, delegates[0]);
    }
}
