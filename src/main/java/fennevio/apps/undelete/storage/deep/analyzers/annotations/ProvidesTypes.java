package fennevio.apps.undelete.storage.deep.analyzers.annotations;

import fennevio.apps.undelete.storage.FileType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The file types an analyzer can recognise. FileAnalyzer reads it at run time from the class and
 * its superclasses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProvidesTypes {
    FileType[] value();
}
