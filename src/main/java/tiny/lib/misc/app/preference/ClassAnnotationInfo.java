/*
 * Holds a class's own @PreferenceXml annotation and, when the class has one, the public
 * addPreferencesFromResource(int) method, inherited or declared, that can load it.
 */
package tiny.lib.misc.app.preference;

import java.lang.reflect.Method;

import tiny.lib.misc.annotations.PreferenceXml;

/**
 * The @PreferenceXml of one class, with the addPreferencesFromResource(int) method that loads it.
 */
class ClassAnnotationInfo {

    final PreferenceXml annotation;
    Method method;

    ClassAnnotationInfo(Class<?> cls) {
        annotation = cls.getAnnotation(PreferenceXml.class);
        // Without the annotation, method stays null; with it, a missing method fails construction.
        if (annotation != null) {
            try {
                method = cls.getMethod("addPreferencesFromResource", int.class);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(cls.getName() + " has no addPreferencesFromResource(int)", e);
            }
        }
    }
}
