package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

/**
 * File callback that ignores the file, left on a scan session once its scans are over.
 */
final class NoOpFileCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpFileCallback INSTANCE = new NoOpFileCallback();

    NoOpFileCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object file) {
        return kotlin.Unit.INSTANCE;
    }
}
