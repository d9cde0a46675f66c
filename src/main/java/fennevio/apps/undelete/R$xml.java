/*
 * Holds three named int resource identifiers as compile-time constants, with an empty constructor,
 * like the string table.
 */
package fennevio.apps.undelete;

public final class R$xml
{

    public static final int call_log_restore_preferences = 0x7f050000;
    public static final int filters_preferences = 0x7f050001;
    public static final int sms_restore_preferences = 0x7f050002;

    public R$xml()
    {
    }
}
