package tiny.lib.misc.app;

import tiny.lib.misc.app.preference.PreferenceDefinition;

/**
 * Property delegates that find a view of the owning activity, fragment or view by id name; bit 0
 * of mask means the name was omitted, so the property's name is used.
 */
public class FragmentLoaderKt {

    public static <R, T> kotlin.properties.ReadOnlyProperty<R, T> createLoader(Object host, String idName, int mask) {
        return new PreferenceDefinition<R, T>((mask & 1) != 0 ? null : idName);
    }

    public static <R, T> kotlin.properties.ReadOnlyProperty<R, T> bindView(Object host, String idName, int mask) {
        return createLoader(host, idName, mask);
    }
}
