/*
 * Names the menu resource identifiers, type byte 0x0f, numbered 0x0000 to 0x0006 in field order. A
 * value here is what MenuInflater.inflate takes as its menu resource.
 */
package fennevio.apps.undelete;

public final class R$menu
{
	public static final int app_data_scan_activity = 0x7f0f0000;
	public static final int files_list_action_mode = 0x7f0f0001;
	public static final int html_preview_activity = 0x7f0f0002;
	public static final int message_restore_action_mode = 0x7f0f0003;
	public static final int preview_activity = 0x7f0f0004;
	public static final int restore_activity = 0x7f0f0005;
	public static final int scan_activity = 0x7f0f0006;
}
