package tiny.lib.misc;

/**
 * The main thread of ExFactory under a shorter name.
 */
public final class UiThread {

    public static Thread getThread() {
        return ExFactory.getMainThread();
    }

    public static void post(Runnable r) {
        ExFactory.post(r);
    }
}
