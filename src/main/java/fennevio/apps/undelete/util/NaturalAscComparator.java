package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;

import java.util.Comparator;

/**
 * Ascending order by volume index.
 */
public final class NaturalAscComparator implements Comparator {

    /**
     * A null object sorts as volume index 0.
     */
    public int compareNatural(FileObject lhs, FileObject rhs) {
        return c.c.b.i.a(lhs != null ? lhs.getVolumeIndex() : 0, rhs != null ? rhs.getVolumeIndex() : 0);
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

    public static final c.e.a_2 kClass = c.c.b.p.a(NaturalAscComparator.class);
}
