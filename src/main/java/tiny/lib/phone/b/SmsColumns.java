/*
 * Gives the SMS content provider URI and a newest-first sort order, plus inherited column names.
 */
package tiny.lib.phone.b;

import android.net.Uri;
import android.provider.BaseColumns;

public final class SmsColumns implements BaseColumns, MessageColumns {
    
    public static final Uri CONTENT_URI = Uri.parse("content://sms");

    public static final String DEFAULT_SORT_ORDER = "date DESC";
}
