/*
 * Predicate that picks the file-type rows of one category header, skipping headers, so a tap on
 * that header can check or uncheck the whole category together.
 */
package fennevio.apps.undelete.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CategoryItemFilter extends Lambda implements Function1 {
    final FileTypeItem header;

    @Override
    public Object invoke(Object o) {
        return matches((FileTypeItem) o);
    }

    public final boolean matches(FileTypeItem item) {
        return !item.isHeader() && item.getFileType().category == header.getIndex();
    }

    CategoryItemFilter(FileTypeItem header) {
        super(1);
        this.header = header;
    }
}
