package tiny.lib.misc.app.preference;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Property delegate that finds the view whose id has the given name, or the property's name when
 * none is given, in the activity, support fragment or view that owns the property. The view is
 * looked up on every read, so a recreated view is found.
 */
public class PreferenceDefinition<R, T> implements kotlin.properties.ReadOnlyProperty<R, T> {

    private final String name;
    private int id;

    public PreferenceDefinition(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue(R thisRef, KProperty<?> property) {
        if (id == 0) id = PreferenceBase.resolveId(name != null ? name : property.getName());
        View view;
        if (thisRef instanceof Activity) view = ((Activity) thisRef).findViewById(id);
        else if (thisRef instanceof Fragment) view = ((Fragment) thisRef).getView().findViewById(id);
        else view = ((View) thisRef).findViewById(id);
        return (T) view;
    }
}
