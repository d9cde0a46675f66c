package tiny.lib.misc.app.preference;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

/**
 * A field together with the annotation that binds it.
 */
class FieldBinding {

    final Field field;
    final Annotation annotation;

    FieldBinding(Field field, Annotation annotation) {
        this.field = field;
        this.annotation = annotation;
    }
}
