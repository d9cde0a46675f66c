/*
 * Lists the identifiers of the application's layout resources, each a static final int whose type
 * byte is 0x03. Unlike the id table, the entries are numbered in the order the fields appear:
 * index 0x0000 on abc_action_bar_title_item rises by one per line up to 0x005b on wizard_title.
 * Activity.setContentView(int) and LayoutInflater.inflate take this kind of value and read the
 * layout itself at run time. Every field is a compile-time constant, so readers compiled against a
 * value keep it until they are recompiled.
 */
package fennevio.apps.undelete;

public final class R$layout
{
	/**
	 * Worked decoding: 0x7f030000 is package byte 0x7f, type byte 0x03 and entry 0, the first
	 * layout index.
	 */
	public static final int abc_action_bar_title_item = 0x7f030000;
	public static final int abc_action_bar_up_container = 0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public static final int abc_action_menu_item_layout = 0x7f030003;
	public static final int abc_action_menu_layout = 0x7f030004;
	public static final int abc_action_mode_bar = 0x7f030005;
	public static final int abc_action_mode_close_item_material = 0x7f030006;
	public static final int abc_activity_chooser_view = 0x7f030007;
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;
	public static final int abc_alert_dialog_material = 0x7f030009;
	public static final int abc_dialog_title_material = 0x7f03000a;
	public static final int abc_expanded_menu_layout = 0x7f03000b;
	public static final int abc_list_menu_item_checkbox = 0x7f03000c;
	public static final int abc_list_menu_item_icon = 0x7f03000d;
	public static final int abc_list_menu_item_layout = 0x7f03000e;
	public static final int abc_list_menu_item_radio = 0x7f03000f;
	public static final int abc_popup_menu_item_layout = 0x7f030010;
	public static final int abc_screen_content_include = 0x7f030011;
	public static final int abc_screen_simple = 0x7f030012;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
	public static final int abc_screen_toolbar = 0x7f030014;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
	public static final int abc_search_view = 0x7f030016;
	public static final int abc_select_dialog_material = 0x7f030017;
	public static final int abc_simple_dropdown_hint = 0x7f030018;
	/**
	 * activity_html_preview at 0x0019, index 25, is the first entry after the run of abc_ layouts
	 * from 0x0000 to 0x0018.
	 */
	public static final int activity_html_preview = 0x7f030019;
	public static final int activity_job = 0x7f03001a;
	public static final int alert_dialog_check_summary = 0x7f03001b;
	public static final int app_data_scan_activity = 0x7f03001c;
	public static final int arc_preview_line_item = 0x7f03001d;
	public static final int file_list_fragment = 0x7f03001e;
	public static final int file_object_list_item = 0x7f03001f;
	public static final int filters_activity = 0x7f030020;
	public static final int fragment_job = 0x7f030021;
	public static final int fragment_restore_sms = 0x7f030022;
	public static final int fs_list_activity = 0x7f030023;
	public static final int item_call_log = 0x7f030024;
	public static final int item_message_child = 0x7f030025;
	public static final int item_message_group = 0x7f030026;
	public static final int layout_more_progress = 0x7f030027;
	public static final int layout_progress = 0x7f030028;
	public static final int layout_progress_recyclerview = 0x7f030029;
	public static final int layout_recyclerview_horizontalscroll = 0x7f03002a;
	public static final int layout_recyclerview_verticalscroll = 0x7f03002b;
	public static final int license_item = 0x7f03002c;
	public static final int license_layout = 0x7f03002d;
	public static final int license_list = 0x7f03002e;
	public static final int license_list_item = 0x7f03002f;
	public static final int new_file_list_fragment = 0x7f030030;
	/**
	 * The notification_ layouts hold the consecutive entries 0x0031 to 0x0038.
	 */
	public static final int notification_media_action = 0x7f030031;
	public static final int notification_media_cancel_action = 0x7f030032;
	public static final int notification_template_big_media = 0x7f030033;
	public static final int notification_template_big_media_narrow = 0x7f030034;
	public static final int notification_template_lines = 0x7f030035;
	public static final int notification_template_media = 0x7f030036;
	public static final int notification_template_part_chronometer = 0x7f030037;
	public static final int notification_template_part_time = 0x7f030038;
	public static final int preview_activity = 0x7f030039;
	/**
	 * The preview_fragment layouts run from 0x003a to 0x0043, ten consecutive entries.
	 */
	public static final int preview_fragment = 0x7f03003a;
	public static final int preview_fragment_audio = 0x7f03003b;
	public static final int preview_fragment_base = 0x7f03003c;
	public static final int preview_fragment_epub = 0x7f03003d;
	public static final int preview_fragment_epub_image = 0x7f03003e;
	public static final int preview_fragment_epub_page = 0x7f03003f;
	public static final int preview_fragment_image = 0x7f030040;
	public static final int preview_fragment_list = 0x7f030041;
	public static final int preview_fragment_text = 0x7f030042;
	public static final int preview_fragment_video = 0x7f030043;
	public static final int progress_scan_progress = 0x7f030044;
	public static final int root_test_ads_view = 0x7f030045;
	public static final int scan_activity = 0x7f030046;
	public static final int section_indicator_with_title = 0x7f030047;
	public static final int select_dialog_item_material = 0x7f030048;
	public static final int select_dialog_multichoice_material = 0x7f030049;
	public static final int select_dialog_singlechoice_material = 0x7f03004a;
	public static final int size_filter_fragment = 0x7f03004b;
	public static final int support_simple_spinner_dropdown_item = 0x7f03004c;
	public static final int text_preview_line_item = 0x7f03004d;
	public static final int vertical_recycler_fast_scroller_layout = 0x7f03004e;
	/**
	 * The thirteen wizard_ layouts take the final entries 0x004f through 0x005b.
	 */
	public static final int wizard_activity = 0x7f03004f;
	public static final int wizard_app_data_list = 0x7f030050;
	public static final int wizard_app_data_list_item = 0x7f030051;
	public static final int wizard_content = 0x7f030052;
	public static final int wizard_device_list = 0x7f030053;
	public static final int wizard_device_list_item = 0x7f030054;
	public static final int wizard_file_types_list = 0x7f030055;
	public static final int wizard_file_types_list_item = 0x7f030056;
	public static final int wizard_file_types_list_item_header = 0x7f030057;
	public static final int wizard_layout = 0x7f030058;
	public static final int wizard_select_restore_type = 0x7f030059;
	public static final int wizard_select_scan_type = 0x7f03005a;
	/**
	 * At entry 0x005b, index 91, this field closes the table, which gives 92 layout identifiers in
	 * all.
	 */
	public static final int wizard_title = 0x7f03005b;
}
