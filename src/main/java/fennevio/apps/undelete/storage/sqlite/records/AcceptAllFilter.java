/*
 * A one-argument Kotlin function that returns true for every PackageInfo. Its shared INSTANCE is
 * the validator AppDataApplication uses when none is passed.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import android.content.pm.PackageInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AcceptAllFilter extends Lambda implements Function1 {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    @Override
    public Object invoke(Object obj) {
        return accept((PackageInfo) obj);
    }

    public final boolean accept(PackageInfo it) {
        // A null package throws here before true is returned.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return true;
    }

    AcceptAllFilter() {
        super(1);
    }
}
