/*
 * Reduces phone-number strings to dialable characters so different spellings compare equal, with
 * formatPhoneNumberToRaw delegating to normalizeNumber. Input failing the phone pattern comes back
 * trimmed and lowercased, while empty input and the -1 and -2 markers come back untouched. Two
 * strategy instances are exposed as shared constants.
 */
package tiny.lib.phone.a;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tiny.lib.misc.embedded.StringUtils;

public class NumberUtils {
	
    @SuppressWarnings({ "unused" })
	private static final String  TAG = "NumberUtils";
    
    /**
     * An optional leading plus, then digits, brackets, spaces, dots, commas or hyphens, optionally
     * followed by a semicolon and any extension text.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^\\+?[\\d()\\[\\] .,-]+(;.*)?$");
    
    private static boolean  sEnabled = false;
    
    private static final int MIN_COMPARISON_LENGTH = 7;

    private static final int DEFAULT_LOOKUP_LENGTH = 7;
    
    public static final NumberStrategy STANDARD = new StandardNumberStrategy();
    public static final NumberStrategy ALTERNATE = new AlternateNumberStrategy();
    
    public static String normalizeNumber(String preprocessedNumber) {
        // These markers match the pattern, so without this check "-1" would be stripped to "1".
        if (StringUtils.isEmpty(preprocessedNumber) || preprocessedNumber.equals("-2") || preprocessedNumber.equals("-1")) {
            return preprocessedNumber;
        }

        preprocessedNumber = preprocessedNumber.trim().toLowerCase(Locale.getDefault());
        int len = preprocessedNumber.length();
        Matcher match = PHONE_PATTERN.matcher(preprocessedNumber);
        if (match.matches()) {
            StringBuilder sb = new StringBuilder();
            // Example: "+1 (555) 123-4567;9" becomes "+15551234567", since the loop stops at the
            // semicolon.
            for (int i = 0; i < len; i++ ) {
                char c = preprocessedNumber.charAt(i);
                if (((c >= '0') && (c <= '9')) || (c == '+') || (c == '*') || (c == '#')) {
                    sb.append(c);
                } else if (c == ';') {
                    break; // extension numbers are ignored
                }
            }
            return sb.toString();
        }
        
        return preprocessedNumber;
    }

    /** The number as dialable characters only, so different spellings of one number compare equal. */
    public static String formatPhoneNumberToRaw(String number) {
        return normalizeNumber(number);
    }
    
}
