package fennevio.apps.undelete.storage.sqlite;

import c.c.a.Function1;
import c.c.b.Intrinsics;
import c.c.b.Lambda;

/**
 * Default record callback: keeps every cell and never stops the scan.
 */
final class AcceptAllEntries extends Lambda implements Function1 {
    public static final AcceptAllEntries INSTANCE = new AcceptAllEntries();

    @Override
    public Object invoke(Object o) {
        return accept((Cell) o);
    }

    public final boolean accept(Cell it) {
        Intrinsics.b(it, "it");
        return true;
    }

    AcceptAllEntries() {
        super(1);
    }
}
