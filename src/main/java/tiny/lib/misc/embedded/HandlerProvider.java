package tiny.lib.misc.embedded;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Creates handlers that run on their own background thread.
 */
public final class HandlerProvider {

    /**
     * Starts a new thread with the given name and returns a handler on it that passes messages to
     * callback.
     */
    public static Handler create(String threadName, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
