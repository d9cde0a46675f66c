/*
 * A three-argument function that writes a Boolean to a FlagTarget receiver through writeFlag,
 * using the key fixed at construction, and returns Unit. The value is unboxed first, so a null
 * value makes invoke throw a NullPointerException. The property argument is only checked for null.
 */
package tiny.lib.kt.dialog;

import kotlin.Unit;
import tiny.lib.misc.embedded.FlagTarget;

final class FlagSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    final int key;

    @Override
    public Object invoke(Object receiver, Object value, Object property) {
        this.setFlag((FlagTarget) receiver, ((Boolean) value).booleanValue(), (kotlin.reflect.KProperty) property);
        return Unit.INSTANCE;
    }

    public final void setFlag(FlagTarget $receiver, boolean value, kotlin.reflect.KProperty prop) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prop, "prop");
        $receiver.writeFlag(this.key, value);
    }

    FlagSetter(int key) {
        super(3);
        this.key = key;
    }
}
