/*
 * Maps a FileType to its enum ordinal. DeepScanTask uses the shared INSTANCE to build the int
 * array of file types passed to the scan, so reordering the FileType constants changes the values
 * sent.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.FileType;

final class FileTypeOrdinalMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final FileTypeOrdinalMapper INSTANCE = new FileTypeOrdinalMapper();

    public final int toOrdinal(FileType fileType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fileType, "it");
        return fileType.ordinal();
    }

    @Override
    public Object invoke(Object obj) {
        return Integer.valueOf(toOrdinal((FileType) obj));
    }

    FileTypeOrdinalMapper() {
        super(1);
    }
}
