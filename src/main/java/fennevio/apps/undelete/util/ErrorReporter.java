package fennevio.apps.undelete.util;

import c.c.b.j;

final class ErrorReporter extends j implements c.c.a.b_2 {
    /**
     * Every int received, whatever it means, is forwarded unchanged to the handler's progress
     * callback.
     */
    public final void reportError(int value) {
        syncBlock.handler.getOnProgress().a(value);
    }

    @Override
    public Object a(Object value) {
        this.reportError(((Number) value).intValue());
        return c.bk.b;
    }

    ErrorReporter(SyncBlock syncBlock) {
        super(1);

        this.syncBlock = syncBlock;
    }


    final SyncBlock syncBlock;
}
