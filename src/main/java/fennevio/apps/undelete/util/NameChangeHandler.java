/*
 * Single shared three-argument function object in the shape of a property-change callback:
 * property, old value, new value. invoke casts the raw arguments to a KProperty and two Strings,
 * passes them to onNameChanged and returns Unit. An argument of the wrong type fails with a
 * ClassCastException.
 */
package fennevio.apps.undelete.util;

final class NameChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public static final NameChangeHandler instance;

    NameChangeHandler() {
        super(3);
    }

    static {
        NameChangeHandler $ = new NameChangeHandler();

        instance = $;
    }

    @Override
    public Object invoke(Object kProperty, Object oldValue, Object newValue) {
        onNameChanged((kotlin.reflect.KProperty) kProperty, (String) oldValue, (String) newValue);

        return kotlin.Unit.INSTANCE;
    }

    /**
     * The parameter checks reject null arguments before anything else runs.
     */
    public final void onNameChanged(kotlin.reflect.KProperty desc, String old, String newName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(desc, "desc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(old, "old");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newName, "new");

        boolean broadcast = !kotlin.jvm.internal.Intrinsics.areEqual(old, newName);
    }
}
