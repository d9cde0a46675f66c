package fennevio.apps.undelete.ui.base;

import android.os.Handler;
import android.os.Looper;

import tiny.lib.misc.ExFactory;

final class HandlerFactory extends c.c.b.j implements c.c.a.a_2 {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    HandlerFactory() {
        super(0);
    }

    @Override
    public Object a() {
        return createHandler();
    }

    /**
     * Uses the main looper, so toast views are added and removed on the UI thread.
     */
    public final Handler createHandler() {
        Looper looper = ExFactory.getMainLooper();
        if(looper == null) {
            c.c.b.i.a();
        }
        return new Handler(looper);
    }
}
