/*
 * A two-argument function that reads a boolean from a FlagTarget receiver by calling readFlag with
 * the two ints fixed at construction. The property argument is checked for null and otherwise
 * ignored. FlagPropertyFactory pairs it with a FlagSetter inside a GetterSetterProperty.
 */
package tiny.lib.kt.dialog;

import tiny.lib.misc.embedded.FlagTarget;

final class FlagGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final int first;
    final int second;

    @Override
    public Object invoke(Object receiver, Object property) {
        return getFlag((FlagTarget) receiver, (kotlin.reflect.KProperty) property);
    }

    public final boolean getFlag(FlagTarget $receiver, kotlin.reflect.KProperty it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return $receiver.readFlag(this.first, this.second);
    }

    FlagGetter(int first, int second) {
        super(2);
        this.first = first;
        this.second = second;
    }
}
