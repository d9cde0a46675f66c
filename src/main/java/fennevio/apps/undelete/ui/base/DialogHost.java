/*
 * Interface with no methods, holding only a KClass constant; SaveDialogs.showSaveDialog accepts it
 * as its first parameter.
 */
package fennevio.apps.undelete.ui.base;

public interface DialogHost {
    kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DialogHost.class);
}
