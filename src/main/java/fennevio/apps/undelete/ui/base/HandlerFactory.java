/*
 * Singleton function that builds a Handler on the main looper obtained from ExFactory.
 * OverlayToast keeps it behind one static lazy, so every toast shares a single handler.
 */
package fennevio.apps.undelete.ui.base;

import android.os.Handler;
import android.os.Looper;

import tiny.lib.misc.ExFactory;

final class HandlerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    HandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createHandler();
    }

    public final Handler createHandler() {
        Looper looper = ExFactory.getMainLooper();
        // If no main looper is returned, a NullPointerException is thrown before any Handler is
        // created.
        if(looper == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return new Handler(looper);
    }
}
