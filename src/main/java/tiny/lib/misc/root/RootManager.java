/*
 * Keeps one lazily made manager whose session asks su for root once, when it is built. The status
 * methods read that answer, and release closes the session so the next getInstance asks again.
 */
package tiny.lib.misc.root;

/**
 * The app's root state: the answer to one su request, shared until released.
 */
public class RootManager {
    private static RootManager instance;

    private final RootSession session = (RootSession) RootSession.obtain();

    public static synchronized Object getInstance() {
        if (instance == null) {
            instance = new RootManager();
        }
        return instance;
    }

    public boolean isRooted() {
        return session.isGranted();
    }

    public boolean isDenied() {
        return session.isDenied();
    }

    public boolean isUnavailable() {
        return session.isFailed();
    }

    public void release() {
        session.close();
        instance = null;
    }
}
