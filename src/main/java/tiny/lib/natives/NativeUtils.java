package tiny.lib.natives;

/**
 * Native helpers of libnutils.
 */
public final class NativeUtils {

    private NativeUtils() {
    }

    /** chmod(2); returns false when the mode cannot be set. */
    public static native boolean chmodFile(String path, int mode);
}
