/*
 * Maps string names to Android string resource IDs, resolved at run time through getString or
 * getText to the text for the current configuration. The values are compile-time constants, so
 * callers keep whatever value they were compiled against.
 */
package tiny.lib.views;

public final class R$string 
{
	/**
	 * Type byte 0x07 marks string resources. 0x7f070000 is string entry 0.
	 */
	public final static int abc_action_bar_home_description = 0x7f070000;
	public final static int abc_action_bar_up_description = 0x7f070001;
	public final static int abc_action_menu_overflow_description = 0x7f070002;
	public final static int abc_action_mode_done = 0x7f070003;
	public final static int abc_activity_chooser_view_see_all = 0x7f070004;
	public final static int abc_activitychooserview_choose_application = 0x7f070005;
	public final static int abc_searchview_description_clear = 0x7f070006;
	public final static int abc_searchview_description_query = 0x7f070007;
	public final static int abc_searchview_description_search = 0x7f070008;
	public final static int abc_searchview_description_submit = 0x7f070009;
	public final static int abc_searchview_description_voice = 0x7f07000a;
	/**
	 * Entry 0x000c is declared before 0x000b, so field order says nothing about ID order.
	 */
	public final static int abc_shareactionprovider_share_with_application = 0x7f07000c;
	public final static int abc_shareactionprovider_share_with = 0x7f07000b;
	/**
	 * Entry indexes jump from 0x000c to 0x00f1–0x00f4, and 0x00f3 is listed before 0x00f1. Each ID
	 * is still unique within the string type.
	 */
	public final static int abc_search_hint = 0x7f0700f3;
	public final static int abc_action_bar_home_description_format = 0x7f0700f1;
	public final static int abc_action_bar_home_subtitle_description_format = 0x7f0700f2;
	public final static int abc_toolbar_collapse_description = 0x7f0700f4;
}
