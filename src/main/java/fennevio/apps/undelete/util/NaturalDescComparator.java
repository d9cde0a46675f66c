package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

/**
 * Descending order by volume index.
 */
public final class NaturalDescComparator implements java.util.Comparator {

    /**
     * The arguments are swapped to reverse the order. A null object counts as index 0.
     */
    public int compareNaturalDesc(FileObject lhs, FileObject rhs) {
        return c.c.b.i.a(rhs != null ? rhs.getVolumeIndex() : 0, lhs != null ? lhs.getVolumeIndex() : 0);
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

    public static final c.e.a_2 kClass = c.c.b.p.a(NaturalDescComparator.class);
}
