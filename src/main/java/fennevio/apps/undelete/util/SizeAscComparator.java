package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

/**
 * Ascending order by size.
 */
public final class SizeAscComparator implements java.util.Comparator {

    /**
     * A null object counts as size 0, so it sorts among empty files.
     */
    public int compareSize(FileObject lhs, FileObject rhs) {
        return c.c.b.i.a(lhs != null ? lhs.getSize() : 0L, rhs != null ? rhs.getSize() : 0L);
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

    public static final c.e.a_2 kClass = c.c.b.p.a(SizeAscComparator.class);
}
