/*
 * Descending counterpart that swaps the arguments before comparing, so indexes 3 and 7 give 1 and
 * the larger index sorts first. A null object counts as index 0. AppSettings stores it at index 1
 * of the SORTER_NATURAL entry.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

public final class NaturalDescComparator implements java.util.Comparator {

    public int compareNaturalDesc(FileObject lhs, FileObject rhs) {
        return kotlin.jvm.internal.Intrinsics.compare(rhs != null ? rhs.getVolumeIndex() : 0, lhs != null ? lhs.getVolumeIndex() : 0);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareNaturalDesc((FileObject) lhs, (FileObject) rhs);
    }

    @Override
    public String toString() {
        return "SORTER_NATURAL/ORDER_DESC";
    }

    NaturalDescComparator() {
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NaturalDescComparator.class);
}
