package tiny.lib.misc.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Preference XML of a class by resource name ("R.xml.x"), with an optional shared preferences
 * name given as text, string id or string resource name.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceXml {
    String resource();
    String name() default "";
    int nameRes() default 0;
    String nameResName() default "";
}
