/*
 * Static form of a bindView extension on PreferenceProvider. It creates a PreferenceDefinition for
 * the given name, adds it to the receiver's preference field list and returns it as a read-only
 * property.
 */
package tiny.lib.misc.app;

import android.view.View;

import tiny.lib.misc.app.preference.PreferenceDefinition;
import tiny.lib.misc.app.preference.PreferenceProvider;

public final class ViewDelegatesKt {
    public static final <R, T extends View> kotlin.properties.ReadOnlyProperty<R, T> bindView(PreferenceProvider receiver, String name) {
        // Throws if the receiver is null, before anything is registered.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        PreferenceDefinition definition = new PreferenceDefinition<>(name);
        receiver.getPreferenceFields().add(definition);
        return (kotlin.properties.ReadOnlyProperty) definition;
    }

    /**
     * Default-argument entry point: bit 0 of the mask means the name was omitted.
     */
    public static kotlin.properties.ReadOnlyProperty bindView$default(PreferenceProvider receiver, String name, int mask) {
        // For example, mask 1 passes null as the name, while mask 0 passes the name given.
        return bindView(receiver, (mask & 1) != 0 ? null : name);
    }
}
