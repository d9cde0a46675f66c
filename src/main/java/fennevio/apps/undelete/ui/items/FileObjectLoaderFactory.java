/*
 * Stateless type whose constructor is private; its only instances come from create, which returns
 * a new one on each call.
 */
package fennevio.apps.undelete.ui.items;

import kotlin.jvm.internal.Reflection;

public final class FileObjectLoaderFactory {
    public static final kotlin.reflect.KClass KOTLIN_CLASS;

    static {
        KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(FileObjectLoaderFactory.class);
    }

    public static final FileObjectLoaderFactory create() {
        return new FileObjectLoaderFactory();
    }

    private FileObjectLoaderFactory() {
    }
}
