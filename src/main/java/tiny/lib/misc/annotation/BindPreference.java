package tiny.lib.misc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a Preference field to the preference whose key is the string resource named by key
 * ("R.string.x"); read by PreferenceBinder.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BindPreference {
    String key();
    boolean required() default false;
    boolean clickListener() default false;
    boolean changeListener() default false;
}
