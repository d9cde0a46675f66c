package tiny.lib.kt.dialog;

import android.os.Handler;

final class HandlerExecutorProvider extends c.c.b.j implements c.c.a.a_2 {
    public static final HandlerExecutorProvider instance = new HandlerExecutorProvider();

    @Override
    public Object a() {
        return createHandlerExecutor();
    }

    public final HandlerExecutor createHandlerExecutor() {
        // Bit 0 of mask 1 puts the new executor on the main handler.
        return new HandlerExecutor((Handler) null, 1, (c.c.b.c_2) null);
    }

    HandlerExecutorProvider() {
        super(0);
    }
}
