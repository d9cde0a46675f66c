/*
 * Forwards each int it receives to the onProgress block of the handler held by its SyncBlock,
 * which installs it as a receiver's onProgress.
 */
package fennevio.apps.undelete.util;

import kotlin.jvm.internal.Lambda;

final class ErrorReporter extends Lambda implements kotlin.jvm.functions.Function1 {
    public final void reportError(int value) {
        syncBlock.handler.getOnProgress().invoke(value);
    }

    @Override
    public Object invoke(Object value) {
        this.reportError(((Number) value).intValue());
        return kotlin.Unit.INSTANCE;
    }

    ErrorReporter(SyncBlock syncBlock) {
        super(1);

        this.syncBlock = syncBlock;
    }


    final SyncBlock syncBlock;
}
