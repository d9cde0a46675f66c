package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.FileType;

final class FileTypeOrdinalMapper extends c.c.b.j implements c.c.a.b_2 {
    public static final FileTypeOrdinalMapper INSTANCE = new FileTypeOrdinalMapper();

    /**
     * Returns the enum ordinal, which depends on declaration order; reordering FileType changes
     * every value.
     */
    public final int toOrdinal(FileType fileType) {
        c.c.b.i.b(fileType, "it");
        return fileType.ordinal();
    }

    @Override
    public Object a(Object obj) {
        return Integer.valueOf(toOrdinal((FileType) obj));
    }

    FileTypeOrdinalMapper() {
        super(1);
    }
}
