package tiny.lib.misc.root;

/**
 * A one-off request for root: a su session of its own that tells whether root was granted,
 * denied or could not be asked for. Close it when done.
 */
public class RootSession extends tiny.lib.misc.shell.RootSession {

    public static Object obtain() {
        return new RootSession();
    }

    public boolean isGranted() {
        return isRooted();
    }
}
