/*
 * Orders FileObjects by ascending size and treats a null object as size 0. Sizes 100 and 2048 give
 * -1, so the smaller file sorts first. AppSettings stores it at index 0 of the SORTER_SIZE entry.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

public final class SizeAscComparator implements java.util.Comparator {

    public int compareSize(FileObject lhs, FileObject rhs) {
        return kotlin.jvm.internal.Intrinsics.compare(lhs != null ? lhs.getSize() : 0L, rhs != null ? rhs.getSize() : 0L);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSize((FileObject) lhs, (FileObject) rhs);
    }

    @Override
    public String toString() {
        return "SORTER_SIZE/ORDER_ASC";
    }

    SizeAscComparator() {
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SizeAscComparator.class);
}
