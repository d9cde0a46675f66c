/*
 * Keeps one instance, created by the static initializer; the constructor stores itself in the
 * public instance field.
 */
package tiny.lib.kt.dialog;

public final class SingletonHolder {
    public static SingletonHolder instance;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SingletonHolder.class);

    static {
        new SingletonHolder();
    }

    SingletonHolder() {
        instance = this;
    }
}
