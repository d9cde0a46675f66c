/*
 * Default progress block of TransferConfig. It converts both arguments to long, discards them and
 * returns Unit, so a transfer without a listener reports nothing.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class NoOpProgressListener extends Lambda implements kotlin.jvm.functions.Function2 {
    public final void onProgress(long arg1, long arg2) {
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        this.onProgress(((Number) arg1).longValue(), ((Number) arg2).longValue());
        return kotlin.Unit.INSTANCE;
    }

    NoOpProgressListener() {
        super(2);
    }

    public static final NoOpProgressListener INSTANCE = new NoOpProgressListener();
}
