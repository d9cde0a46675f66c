/*
 * Gives access to the shared RecoveryManager and to the intent-extra key used for file indexes.
 * The manager is taken from RecoveryManager's lazy provider, so no manager is built until it is
 * first requested.
 */
package fennevio.apps.undelete.util;

public final class ManagerHolder {

    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ManagerHolder.class);
    private static final kotlin.reflect.KProperty[] delegates = {new kotlin.jvm.internal.PropertyReference1Impl(ManagerHolder.class, "inst", "getInst()Ljava/lang/Object;", 0)};

    public static final ManagerHolder create() {
        return new ManagerHolder();
    }

    public final String getFileIndexKey() {
        return RecoveryManager.EXTRA_FILE_INDEX;
    }

    private ManagerHolder() {
    }

    /**
     * Reading the lazy value builds the manager on the first call and returns that same object on
     * later calls.
     */
    public final RecoveryManager getManager() {
        return (RecoveryManager) RecoveryManager.getInstanceProvider().getValue();
    }
}
