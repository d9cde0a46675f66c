/*
 * Looks up a contact's display name for a phone number by querying the contacts phone-lookup
 * provider through the app-wide content resolver, returning the first row's name or null when
 * nothing matches. It also defines a thumbnail size and marker strings for unknown and restricted
 * numbers.
 */
package tiny.lib.phone.b;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.ExFactory;

public class PhoneBookUtils {
	
    @SuppressWarnings("unused")
	private static final String TAG = "PhoneBookUtils";
	
    public static final int CONTACT_THUMBNAIL_SIZE = 50;
	
    public static final String NUMBER_UNKNOWN    = "-1";
    public static final String NUMBER_RESTRICTED = "-2";
    
    public static String lookUpNameByNumber(String number) {
    	String disp_name=null;
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cur = ExFactory.getContentResolver().query(uri, null, null, null, null);
        try {
			if(cur != null) {
				if(cur.moveToFirst()) {
					disp_name = cur.getString(cur.getColumnIndex(PhoneLookup.DISPLAY_NAME));
				}            
			}
        } catch (Exception e) {
            AdLogger.error(TAG, "lookUpNameByNumber", e);
        } finally {
        	if(cur != null) {
        		cur.close();
        	}
        }
    	return disp_name;
    }
}
