/*
 * Kotlin one-argument function that unboxes its Number argument to an int and always returns true;
 * as ScanCallbacks' default progress callback it never stops a scan.
 */
package fennevio.apps.undelete.storage.sqlite;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AcceptAllProgress extends Lambda implements Function1 {
    public static final AcceptAllProgress INSTANCE = new AcceptAllProgress();

    @Override
    public Object invoke(Object o) {
        return accept(((Number) o).intValue());
    }

    public final boolean accept(int i) {
        return true;
    }

    AcceptAllProgress() {
        super(1);
    }
}
