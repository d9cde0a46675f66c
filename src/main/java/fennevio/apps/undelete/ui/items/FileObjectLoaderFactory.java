package fennevio.apps.undelete.ui.items;

import c.c.b.p;

/**
 * Holds no state; create returns a new instance on every call.
 */
public final class FileObjectLoaderFactory {
    public static final c.e.a_2 KOTLIN_CLASS;

    static {
        KOTLIN_CLASS = p.a(FileObjectLoaderFactory.class);
    }

    public static final FileObjectLoaderFactory create() {
        return new FileObjectLoaderFactory();
    }

    private FileObjectLoaderFactory() {
    }
}
