/*
 * Orders FileObjects by the text of their type. String.valueOf turns a null object or a null type
 * into the text "null", which then sorts as that word. For "jpg" against "png", compareTo returns
 * 'j' minus 'p', which is 106 - 112 = -6, so "jpg" sorts first.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

public final class TypeAscComparator implements Comparator {

    public int compareType(FileObject lhs, FileObject rhs) {
        return String.valueOf(lhs != null ? lhs.getType() : null).compareTo(String.valueOf(rhs != null ? rhs.getType() : null));
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareType((FileObject) lhs, (FileObject) rhs);
    }

    @Override
    public String toString() {
        return "SORTER_TYPE/ORDER_ASC";
    }

    TypeAscComparator() {
    }

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TypeAscComparator.class);
}
