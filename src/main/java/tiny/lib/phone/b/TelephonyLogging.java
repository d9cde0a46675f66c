/*
 * Holds only a private tag and logging flags, with no members usable from other classes.
 */
package tiny.lib.phone.b;

public final class TelephonyLogging {

    @SuppressWarnings("unused")
    private static final String  TAG = "Telephony";
    
    @SuppressWarnings("unused")
	private static final boolean LOCAL_LOGV = false;
    
    @SuppressWarnings("unused")
	private static final boolean DEBUG = true;
    
}
