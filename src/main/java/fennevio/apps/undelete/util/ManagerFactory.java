/*
 * Supplies a zero-argument function whose invoke builds a new RecoveryManager. Its single INSTANCE
 * is the factory for RecoveryManager's lazy shared instance.
 */
package fennevio.apps.undelete.util;

final class ManagerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ManagerFactory INSTANCE = new ManagerFactory();

    @Override
    public Object invoke() {
        return createManager();
    }

    public final RecoveryManager createManager() {
        return new RecoveryManager();
    }

    ManagerFactory() {
        super(0);
    }
}
