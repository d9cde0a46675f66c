/*
 * Turns a billing response code into its name for logs; a code not listed comes back as UNKNOWN_
 * plus the number.
 */
package tiny.lib.billing.v3;

/**
 * Billing response codes: 0-8 are Play's, 100 and up this library's.
 */
public class Constants {
	public static String responseToStr(int code) {
		switch (code) {
		case 0: return "OK";
		case 1: return "USER_CANCELED";
		case 2: return "SERVICE_UNAVAILABLE";
		case 3: return "BILLING_UNAVAILABLE";
		case 4: return "ITEM_UNAVAILABLE";
		case 5: return "DEVELOPER_ERROR";
		case 6: return "ERROR";
		case 7: return "ITEM_ALREADY_OWNED";
		case 8: return "ITEM_NOT_OWNED";
		case 100: return "FAILED_TO_LOAD_PURCHASES";
		case 101: return "FAILED_TO_INITIALIZE_PURCHASE";
		case 102: return "INVALID_SIGNATURE";
		case 103: return "LOST_CONTEXT";
		case 110: return "OTHER_ERROR";
		// For example, 9 gives UNKNOWN_9 and -1 gives UNKNOWN_-1.
		default: return "UNKNOWN_" + code;
		}
	}
}
