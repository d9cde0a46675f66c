/*
 * Implements Kotlin's ReadWriteProperty by passing each read to a getter function and each write
 * to a setter function, both fixed at construction. The receiver and the property descriptor are
 * checked for null before either call and are then passed on, so the functions can use both.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import tiny.lib.misc.embedded.FlagTarget;

final class GetterSetterProperty<R extends FlagTarget, T> implements kotlin.properties.ReadWriteProperty<R, T> {
    private final kotlin.jvm.functions.Function2<? super R, ? super kotlin.reflect.KProperty, ? extends T> getter;
    private final kotlin.jvm.functions.Function3<? super R, ? super T, ? super kotlin.reflect.KProperty, ? extends Unit> setter;
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GetterSetterProperty.class);

    @Override
    public T getValue(R thisRef, kotlin.reflect.KProperty<?> desc) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(desc, "desc");
        // Returns the getter's result unchanged; with FlagGetter that is a boxed Boolean.
        return this.getter.invoke(thisRef, desc);
    }

    @Override
    public void setValue(R thisRef, kotlin.reflect.KProperty<?> desc, T value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(desc, "desc");
        // The setter takes the value before the descriptor, the reverse of setValue's order, which
        // matches FlagSetter's (receiver, value, property) parameters.
        this.setter.invoke(thisRef, value, desc);
    }

    public GetterSetterProperty(kotlin.jvm.functions.Function2<? super R, ? super kotlin.reflect.KProperty, ? extends T> getter,
            kotlin.jvm.functions.Function3<? super R, ? super T, ? super kotlin.reflect.KProperty, ? extends Unit> setter) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(getter, "getter");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(setter, "setter");
        this.getter = getter;
        this.setter = setter;
    }
}
