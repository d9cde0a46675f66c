/*
 * Creates Boolean property delegates for FlagTarget receivers by wrapping a FlagGetter and a
 * FlagSetter in a GetterSetterProperty. The getter gets both key and bit, while the setter gets
 * only key. The static initializer builds the one instance, and its constructor publishes itself
 * in instance.
 */
package tiny.lib.kt.dialog;

import tiny.lib.misc.embedded.FlagTarget;

public final class FlagPropertyFactory {
    public static FlagPropertyFactory instance;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FlagPropertyFactory.class);

    public final <R extends FlagTarget> kotlin.properties.ReadWriteProperty<R, Boolean> createFlagDelegate(int key, int bit) {
        return (kotlin.properties.ReadWriteProperty) (new GetterSetterProperty<>((kotlin.jvm.functions.Function2) (new FlagGetter(key, bit)),
                (kotlin.jvm.functions.Function3) (new FlagSetter(key))));
    }

    static {
        new FlagPropertyFactory();
    }

    FlagPropertyFactory() {
        instance = this;
    }
}
