package tiny.lib.misc.app.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import tiny.lib.misc.annotation.Inject;
import tiny.lib.misc.annotation.PreferencesResource;
import tiny.lib.misc.annotation.ViewById;
import tiny.lib.misc.annotations.ContentView;
import tiny.lib.misc.annotations.FragmentLayout;
import tiny.lib.misc.annotations.Layout;
import tiny.lib.misc.annotations.PreferencesXml;
import tiny.lib.misc.context.BaseStaticContext;
import tiny.lib.misc.util.ResourceUtils;

/**
 * Resource-name helpers of the annotation-driven classes: resolves "R.type.name" strings, finds the
 * layout or preference XML that a class names in its annotations, and fills annotated view fields.
 */
public class PreferenceBase {

    /** Returns the id of "R.type.name", or of the view id "name"; 0 when there is none. */
    public static int resolveId(String name) {
        return ResourceUtils.getId(BaseStaticContext.getContext(), name);
    }

    /** Replaces each key's value with its resolved id, or with null when it does not resolve. */
    public static void resolveIds(HashMap<String, Integer> ids) {
        for (Map.Entry<String, Integer> entry : ids.entrySet()) {
            int id = resolveId(entry.getKey());
            entry.setValue(id != 0 ? id : null);
        }
    }

    /**
     * Returns the layout (xml false) or preference XML (xml true) that the class or its nearest
     * annotated superclass names, or 0 when none does.
     */
    public static int getAnnotatedId(Class<?> cls, boolean xml) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Annotation a : c.getDeclaredAnnotations()) {
                String name = null;
                if (xml) {
                    if (a instanceof PreferencesXml) name = ((PreferencesXml) a).value();
                    else if (a instanceof PreferencesResource) name = ((PreferencesResource) a).value();
                } else if (a instanceof Layout) name = ((Layout) a).value();
                else if (a instanceof FragmentLayout) name = ((FragmentLayout) a).layout();
                else if (a instanceof tiny.lib.misc.annotations.ContentLayout)
                    name = ((tiny.lib.misc.annotations.ContentLayout) a).value();
                else if (a instanceof tiny.lib.misc.annotation.ContentLayout)
                    name = ((tiny.lib.misc.annotation.ContentLayout) a).value();
                else if (a instanceof tiny.lib.misc.annotation.ContentView)
                    name = ((tiny.lib.misc.annotation.ContentView) a).value();
                else if (a instanceof ContentView) {
                    if (((ContentView) a).layout() != 0) return ((ContentView) a).layout();
                    name = ((ContentView) a).value();
                }
                if (name != null) return resolveId(name);
            }
        }
        return 0;
    }

    /**
     * Sets the @ViewById fields of target to the views of root with those ids, and the @Inject
     * fields to root itself. Fields are taken from the runtime class up to and including stop.
     */
    public static void bindView(Object target, View root, Class<?> stop) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewById byId = field.getAnnotation(ViewById.class);
                if (byId == null && field.getAnnotation(Inject.class) == null) continue;
                try {
                    field.setAccessible(true);
                    field.set(target, byId != null ? root.findViewById(resolveId(byId.value())) : root);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Binding " + field.getName() + " failed", e);
                }
            }
            if (c == stop) break;
        }
    }

    /** Inflates the layout that the fragment's class names, or returns null when it names none. */
    public static View inflateView(Object fragment, LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        int layout = getAnnotatedId(fragment.getClass(), false);
        return layout != 0 ? inflater.inflate(layout, container, false) : null;
    }
}
