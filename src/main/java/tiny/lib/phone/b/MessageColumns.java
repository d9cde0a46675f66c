package tiny.lib.phone.b;

/**
 * Column names of the SMS provider (the TextBasedSmsColumns of android.provider.Telephony).
 */
public interface MessageColumns {
    String TYPE = "type";
    int MESSAGE_TYPE_INBOX = 1;
    String ADDRESS = "address";
    String DATE = "date";
    String READ = "read";
    String BODY = "body";
}
