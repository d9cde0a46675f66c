/*
 * Orders FileObjects by ascending volume index and treats a null object as index 0. compare casts
 * both arguments and delegates, so indexes 3 and 7 give -1 and 7 and 3 give 1. AppSettings stores
 * it at index 0 of the SORTER_NATURAL entry.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

public final class NaturalAscComparator implements Comparator {

    public int compareNatural(FileObject lhs, FileObject rhs) {
        return kotlin.jvm.internal.Intrinsics.compare(lhs != null ? lhs.getVolumeIndex() : 0, rhs != null ? rhs.getVolumeIndex() : 0);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareNatural((FileObject) lhs, (FileObject) rhs);
    }

    @Override
    public String toString() {
        return "SORTER_NATURAL/ORDER_ASC";
    }

    NaturalAscComparator() {
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NaturalAscComparator.class);
}
