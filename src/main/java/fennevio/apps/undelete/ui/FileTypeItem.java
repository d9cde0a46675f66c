/*
 * Holds one row of the file-type chooser: either a category header or a selectable file type, with
 * its index and a mutable checked flag. FileTypeListAdapter reads these to pick the row layout and
 * to bind a title or a checkbox.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.FileType;

final class FileTypeItem
{
    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileTypeItem.class);
    private boolean checked;
    /**
     * Fixed at construction, this decides which of the adapter's two row layouts the item gets.
     */
    private final boolean header;
    /**
     * For header rows the adapter passes this to FileCategory.getTitleResource to look up the
     * header text.
     */
    private final int index;
    private final FileType type;

    public final int getIndex()
    {
        return index;
    }

    public final boolean isChecked()
    {
        return checked;
    }

    /**
     * Only this flag changes after construction; the adapter shows the new value the next time the
     * row is bound.
     */
    public final void setChecked(boolean newChecked)
    {
        checked = newChecked;
    }

    public final boolean isHeader()
    {
        return header;
    }

    public final FileType getFileType()
    {
        return type;
    }

    // Default-argument form: bit 8 of the mask makes checked default to false
    public FileTypeItem(boolean headerRow, int itemIndex, FileType filetype, boolean initiallyChecked, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
        // With mask 8, checked becomes false whatever initiallyChecked is; with mask 0,
        // initiallyChecked is kept.
        this(headerRow, itemIndex, filetype, (mask & 8) != 0 ? false : initiallyChecked);
    }

    public FileTypeItem(boolean headerRow, int itemIndex, FileType filetype, boolean initiallyChecked)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filetype, "type");
        header = headerRow;
        index = itemIndex;
        type = filetype;
        checked = initiallyChecked;
    }
}
