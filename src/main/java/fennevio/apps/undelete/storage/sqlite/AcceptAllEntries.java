/*
 * Kotlin one-argument function that rejects a null Cell through the Kotlin null check and
 * otherwise returns true; as ScanCallbacks' default record callback it never stops a scan.
 */
package fennevio.apps.undelete.storage.sqlite;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AcceptAllEntries extends Lambda implements Function1 {
    public static final AcceptAllEntries INSTANCE = new AcceptAllEntries();

    @Override
    public Object invoke(Object o) {
        return accept((Cell) o);
    }

    public final boolean accept(Cell it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    AcceptAllEntries() {
        super(1);
    }
}
