/*
 * Descending counterpart that swaps the arguments, so "jpg" against "png" gives 112 - 106 = 6 and
 * "png" sorts first. A null object or type compares as the text "null".
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

public final class TypeDescComparator implements Comparator {

    public int compareTypeDesc(FileObject lhs, FileObject rhs) {
        return String.valueOf(rhs != null ? rhs.getType() : null).compareTo(String.valueOf(lhs != null ? lhs.getType() : null));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareTypeDesc((FileObject) lhs, (FileObject) rhs);
    }

    @Override
    public String toString() {
        return "SORTER_TYPE/ORDER_DESC";
    }

    TypeDescComparator() {
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TypeDescComparator.class);
}
