/*
 * Descending counterpart that swaps the arguments, so sizes 100 and 2048 give 1 and the larger
 * file sorts first. A null object counts as size 0. AppSettings stores it at index 1 of the
 * SORTER_SIZE entry.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

public final class SizeDescComparator implements java.util.Comparator {

    public int compareSizeDesc(FileObject lhs, FileObject rhs) {
        return kotlin.jvm.internal.Intrinsics.compare(rhs != null ? rhs.getSize() : 0L, lhs != null ? lhs.getSize() : 0L);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSizeDesc((FileObject) lhs, (FileObject) rhs);
    }

    @Override
    public String toString() {
        return "SORTER_SIZE/ORDER_DESC";
    }

    SizeDescComparator() {
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SizeDescComparator.class);
}
