/*
 * Maps layout names to Android layout resource IDs, the int values that code hands to
 * LayoutInflater or setContentView to build views from XML. Every constant is static final, so the
 * compiler copies its value into each caller. Changing a value here without rebuilding those
 * callers leaves them holding the old ID.
 */
package tiny.lib.views;

public final class R$layout 
{
	/**
	 * The third byte, 0x03, is the layout resource type, and the low 16 bits are the entry index.
	 * For example, 0x7f030001 is layout entry 1.
	 */
	public final static int abc_action_bar_up_container = 0x7f030001;
	public final static int abc_action_menu_item_layout = 0x7f030003;
	public final static int abc_action_menu_layout = 0x7f030004;
	public final static int abc_action_mode_close_item_material = 0x7f030006;
	/**
	 * Declaration order does not follow value order: entry 0x0000 appears after 0x0006. Nothing
	 * may rely on field position to find an ID.
	 */
	public final static int abc_action_bar_title_item = 0x7f030000;
	public final static int abc_action_mode_bar = 0x7f030005;
	public final static int abc_action_bar_view_list_nav_layout = 0x7f030002;
	public final static int abc_screen_content_include = 0x7f030011;
	public final static int abc_screen_toolbar = 0x7f030014;
	public final static int abc_screen_simple_overlay_action_mode = 0x7f030013;
	public final static int abc_screen_simple = 0x7f030012;
	public final static int abc_activity_chooser_view = 0x7f030007;
	public final static int abc_activity_chooser_view_list_item = 0x7f030008;
	public final static int abc_dialog_title_material = 0x7f03000a;
	public final static int abc_alert_dialog_material = 0x7f030009;
	public final static int abc_expanded_menu_layout = 0x7f03000b;
	public final static int abc_list_menu_item_checkbox = 0x7f03000c;
	public final static int abc_list_menu_item_radio = 0x7f03000f;
	public final static int abc_popup_menu_item_layout = 0x7f030010;
	public final static int abc_list_menu_item_layout = 0x7f03000e;
	public final static int abc_list_menu_item_icon = 0x7f03000d;
	public final static int abc_search_dropdown_item_icons_2line = 0x7f030015;
	public final static int abc_search_view = 0x7f030016;
	public final static int abc_select_dialog_material = 0x7f030017;
	/**
	 * Values are not contiguous: 0x7f03004c sits between 0x7f030016 and 0x7f030018 here. Code must
	 * refer to each constant by name and must not compute an ID from a neighbour.
	 */
	public final static int support_simple_spinner_dropdown_item = 0x7f03004c;
	public final static int abc_simple_dropdown_hint = 0x7f030018;
	public final static int select_dialog_item_material = 0x7f030048;
	public final static int select_dialog_multichoice_material = 0x7f030049;
	public final static int select_dialog_singlechoice_material = 0x7f03004a;
	/**
	 * These entries share type byte 0x03 with the abc_ entries above, so both groups resolve
	 * through the same layout resource table.
	 */
	public final static int layout_recyclerview_horizontalscroll = 0x7f03002a;
	public final static int layout_recyclerview_verticalscroll = 0x7f03002b;
	public final static int layout_progress = 0x7f030028;
	public final static int layout_progress_recyclerview = 0x7f030029;
	public final static int layout_more_progress = 0x7f030027;
	public final static int section_indicator_with_title = 0x7f030047;
	public final static int vertical_recycler_fast_scroller_layout = 0x7f03004e;
}
