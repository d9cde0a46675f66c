/*
 * Holds the integer identifiers for the application's view and menu-item ids as public static
 * final int constants, one per name, with no methods or state. Each value follows the Android
 * resource-id layout: the top byte 0x7f marks the application package, the next byte 0x0d is the
 * type shared by every id here, and the low 16 bits are the entry index. Every field is a
 * compile-time constant, so Java copies its value into any class that reads it. A class compiled
 * against one value keeps that value until it is itself recompiled.
 */
package fennevio.apps.undelete;

/**
 * Declared final and holding only static constants, so it carries no instance state and no class
 * can extend it.
 */
public final class R$id
{
	/**
	 * Worked decoding: 0x7f0d0085 splits into package byte 0x7f, type byte 0x0d and entry 0x0085,
	 * which is index 133. Every other id here differs from it only in those low 16 bits.
	 */
	public static final int action0 = 0x7f0d0085;
	/**
	 * Fields are listed in name order, not value order, so neighbouring lines such as this 0x0055
	 * and the 0x0085 above hold unrelated entry indices.
	 */
	public static final int action_bar = 0x7f0d0055;
	/**
	 * Entry 0x0000 is the lowest index in this table and 0x00c9 on menu_item_tips is the highest,
	 * so the indices of all 202 fields lie between 0 and 201.
	 */
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar_container = 0x7f0d0054;
	public static final int action_bar_root = 0x7f0d0050;
	public static final int action_bar_spinner = 0x7f0d0001;
	public static final int action_bar_subtitle = 0x7f0d0039;
	public static final int action_bar_title = 0x7f0d0038;
	public static final int action_context_bar = 0x7f0d0056;
	public static final int action_divider = 0x7f0d0089;
	public static final int action_menu_divider = 0x7f0d0002;
	public static final int action_menu_presenter = 0x7f0d0003;
	public static final int action_mode_bar = 0x7f0d0052;
	public static final int action_mode_bar_stub = 0x7f0d0051;
	public static final int action_mode_close_button = 0x7f0d003a;
	public static final int activity_chooser_view_content = 0x7f0d003b;
	public static final int adView = 0x7f0d00a1;
	public static final int adjust_height = 0x7f0d0019;
	public static final int adjust_width = 0x7f0d001a;
	public static final int advanced = 0x7f0d006c;
	public static final int alertTitle = 0x7f0d0045;
	/**
	 * always, collapseActionView, ifRoom, never and withText occupy the unbroken run of entries
	 * 0x001b to 0x001f.
	 */
	public static final int always = 0x7f0d001b;
	public static final int anchor = 0x7f0d00af;
	public static final int appList = 0x7f0d00a9;
	public static final int barSeparator = 0x7f0d00b2;
	public static final int beginning = 0x7f0d0016;
	public static final int bottom = 0x7f0d0026;
	public static final int buttonPanel = 0x7f0d004b;
	public static final int cancel_action = 0x7f0d0086;
	public static final int check = 0x7f0d0067;
	public static final int checkbox = 0x7f0d004d;
	public static final int chronometer = 0x7f0d008c;
	public static final int collapseActionView = 0x7f0d001c;
	public static final int contentPanel = 0x7f0d0046;
	public static final int contentPresenter = 0x7f0d00b5;
	public static final int coverView = 0x7f0d0095;
	public static final int custom = 0x7f0d004a;
	public static final int customPanel = 0x7f0d0049;
	public static final int date = 0x7f0d0079;
	public static final int debugInfo = 0x7f0d006d;
	public static final int decor_content_parent = 0x7f0d0053;
	public static final int deepScan = 0x7f0d00b9;
	public static final int default_activity_button = 0x7f0d003e;
	public static final int dialog = 0x7f0d0024;
	/**
	 * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo fill the unbroken
	 * run 0x000f to 0x0015.
	 */
	public static final int disableHome = 0x7f0d000f;
	public static final int dropdown = 0x7f0d0025;
	public static final int edit_query = 0x7f0d0057;
	public static final int empty = 0x7f0d007e;
	public static final int end = 0x7f0d0017;
	public static final int end_padder = 0x7f0d0091;
	public static final int etaText = 0x7f0d00a0;
	public static final int expand_activities_button = 0x7f0d003c;
	public static final int expanded_menu = 0x7f0d004c;
	public static final int fastScroller = 0x7f0d0084;
	public static final int home = 0x7f0d0004;
	public static final int homeAsUp = 0x7f0d0010;
	public static final int icon = 0x7f0d0040;
	public static final int ifRoom = 0x7f0d001d;
	public static final int image = 0x7f0d003d;
	public static final int imagePanel = 0x7f0d0068;
	public static final int imageView = 0x7f0d0099;
	public static final int info = 0x7f0d0090;
	/**
	 * insideInset, insideOverlay, outsideInset and outsideOverlay take the consecutive entries
	 * 0x0034 through 0x0037.
	 */
	public static final int insideInset = 0x7f0d0034;
	public static final int insideOverlay = 0x7f0d0035;
	public static final int itemKind = 0x7f0d0076;
	public static final int itemView = 0x7f0d0074;
	public static final int item_touch_helper_previous_elevation = 0x7f0d0005;
	public static final int itemsView = 0x7f0d0070;
	public static final int journalScan = 0x7f0d00b8;
	public static final int lay_down = 0x7f0d002a;
	public static final int layoutPresenter = 0x7f0d0080;
	public static final int left = 0x7f0d0027;
	public static final int licenseContainer = 0x7f0d0081;
	public static final int licenseList = 0x7f0d0083;
	public static final int licenseText = 0x7f0d007f;
	public static final int line1 = 0x7f0d008a;
	public static final int line3 = 0x7f0d008e;
	public static final int listMode = 0x7f0d000c;
	public static final int listView = 0x7f0d0073;
	public static final int list_item = 0x7f0d003f;
	public static final int main = 0x7f0d006e;
	public static final int mainFrame = 0x7f0d0065;
	public static final int media_actions = 0x7f0d0088;
	/**
	 * The thirteen menu_item_ ids take consecutive entries 0x00bd to 0x00c9, the highest indices
	 * in the table. As constant ints they can serve directly as case labels in a switch over an
	 * item's id, and two labels of equal value there would not compile.
	 */
	public static final int menu_item_about = 0x7f0d00be;
	public static final int menu_item_filters = 0x7f0d00c8;
	public static final int menu_item_purchase = 0x7f0d00bd;
	public static final int menu_item_save = 0x7f0d00c2;
	public static final int menu_item_save_menu = 0x7f0d00c1;
	public static final int menu_item_select_all = 0x7f0d00c0;
	public static final int menu_item_send_logs = 0x7f0d00bf;
	public static final int menu_item_share_data = 0x7f0d00c5;
	public static final int menu_item_share_fake = 0x7f0d00c6;
	public static final int menu_item_sort = 0x7f0d00c7;
	public static final int menu_item_tips = 0x7f0d00c9;
	public static final int menu_item_upload_dropbox = 0x7f0d00c4;
	public static final int menu_item_upload_gdrive = 0x7f0d00c3;
	public static final int messageHeader = 0x7f0d0077;
	public static final int middle = 0x7f0d0018;
	public static final int more_progress = 0x7f0d007c;
	public static final int multiply = 0x7f0d002f;
	public static final int name = 0x7f0d006a;
	public static final int never = 0x7f0d001e;
	public static final int noPreviewText = 0x7f0d0093;
	public static final int none = 0x7f0d0011;
	public static final int normal = 0x7f0d000d;
	public static final int not_pressed = 0x7f0d00bc;
	public static final int outsideInset = 0x7f0d0036;
	public static final int outsideOverlay = 0x7f0d0037;
	public static final int pageView = 0x7f0d009a;
	public static final int pager = 0x7f0d00a3;
	public static final int pagerHeader = 0x7f0d00a2;
	public static final int parentPanel = 0x7f0d0042;
	public static final int previewFrame = 0x7f0d0094;
	public static final int previewProgress = 0x7f0d0097;
	public static final int progress = 0x7f0d0092;
	public static final int progressText = 0x7f0d009e;
	public static final int progressView = 0x7f0d006f;
	public static final int progress_circular = 0x7f0d0006;
	public static final int progress_horizontal = 0x7f0d0007;
	public static final int ptr_layout = 0x7f0d007d;
	public static final int pull_out = 0x7f0d002b;
	public static final int radio = 0x7f0d004f;
	public static final int recycler_item_selection_support = 0x7f0d0008;
	public static final int recyclerview_swipe = 0x7f0d0009;
	public static final int restoreAppData = 0x7f0d00b7;
	public static final int restoreFiles = 0x7f0d00b6;
	public static final int restoreProgressView = 0x7f0d0072;
	public static final int right = 0x7f0d0028;
	public static final int scanProgressView = 0x7f0d0071;
	public static final int screen = 0x7f0d0030;
	public static final int scrollView = 0x7f0d0047;
	public static final int scroll_bar = 0x7f0d00a6;
	public static final int scroll_handle = 0x7f0d00a7;
	/**
	 * The search_ ids together with submit_area fill the eleven entries 0x0058 to 0x0062 with no
	 * gap.
	 */
	public static final int search_badge = 0x7f0d0059;
	public static final int search_bar = 0x7f0d0058;
	public static final int search_button = 0x7f0d005a;
	public static final int search_close_btn = 0x7f0d005f;
	public static final int search_edit_frame = 0x7f0d005b;
	public static final int search_go_btn = 0x7f0d0061;
	public static final int search_mag_icon = 0x7f0d005c;
	public static final int search_plate = 0x7f0d005d;
	public static final int search_src_text = 0x7f0d005e;
	public static final int search_voice_btn = 0x7f0d0062;
	public static final int section_indicator_text = 0x7f0d00a5;
	public static final int section_title_popup = 0x7f0d00a4;
	public static final int selectCheck = 0x7f0d007b;
	public static final int selectCheckButton = 0x7f0d007a;
	public static final int select_dialog_listview = 0x7f0d0063;
	public static final int shortcut = 0x7f0d004e;
	public static final int showCustom = 0x7f0d0012;
	public static final int showHome = 0x7f0d0013;
	public static final int showTitle = 0x7f0d0014;
	public static final int sideMark = 0x7f0d0078;
	public static final int size = 0x7f0d006b;
	/**
	 * The four spb_interpolator_ ids are consecutive entries 0x0020 to 0x0023. Nothing in this
	 * class ties one to another, so each is identified only by its own named constant, not by an
	 * offset from its neighbour.
	 */
	public static final int spb_interpolator_accelerate = 0x7f0d0020;
	public static final int spb_interpolator_acceleratedecelerate = 0x7f0d0021;
	public static final int spb_interpolator_decelerate = 0x7f0d0022;
	public static final int spb_interpolator_linear = 0x7f0d0023;
	public static final int split_action_bar = 0x7f0d000a;
	/**
	 * src_atop, src_in and src_over sit at 0x0031 to 0x0033, directly after multiply at 0x002f and
	 * screen at 0x0030.
	 */
	public static final int src_atop = 0x7f0d0031;
	public static final int src_in = 0x7f0d0032;
	public static final int src_over = 0x7f0d0033;
	public static final int statusProgress = 0x7f0d009f;
	public static final int statusText = 0x7f0d009d;
	public static final int status_bar_latest_event_content = 0x7f0d0087;
	public static final int subTitle = 0x7f0d0075;
	public static final int submit_area = 0x7f0d0060;
	public static final int summary = 0x7f0d0066;
	public static final int tabMode = 0x7f0d000e;
	public static final int text = 0x7f0d008f;
	public static final int text2 = 0x7f0d008d;
	public static final int textOverflow = 0x7f0d0096;
	public static final int textPanel = 0x7f0d0069;
	public static final int textPreview = 0x7f0d009b;
	public static final int textSpacerNoButtons = 0x7f0d0048;
	public static final int time = 0x7f0d008b;
	public static final int title = 0x7f0d0041;
	public static final int titlePresenter = 0x7f0d00b3;
	public static final int titleView = 0x7f0d009c;
	public static final int title_template = 0x7f0d0044;
	public static final int top = 0x7f0d0029;
	public static final int topPanel = 0x7f0d0043;
	public static final int triangle = 0x7f0d002d;
	public static final int typesList = 0x7f0d00ad;
	public static final int underline = 0x7f0d002e;
	public static final int up = 0x7f0d000b;
	public static final int useLogo = 0x7f0d0015;
	public static final int viewPager = 0x7f0d0098;
	public static final int volumeList = 0x7f0d00ac;
	public static final int volumesListPresenter = 0x7f0d0082;
	public static final int webView = 0x7f0d0064;
	public static final int withText = 0x7f0d001f;
	/**
	 * The wizard ids are spread between 0x00a8 and 0x00bb among other entries rather than forming
	 * one block, so their numeric order carries no grouping.
	 */
	public static final int wizard = 0x7f0d00a8;
	public static final int wizardBackButton = 0x7f0d00b0;
	public static final int wizardButtonBar = 0x7f0d00ae;
	public static final int wizardHelpButton = 0x7f0d00ba;
	public static final int wizardNextButton = 0x7f0d00b1;
	public static final int wizardPageCustomView = 0x7f0d00ab;
	public static final int wizardPageText = 0x7f0d00aa;
	public static final int wizardPageTitle = 0x7f0d00bb;
	public static final int wizardProgress = 0x7f0d00b4;
	/**
	 * wrap_content at 0x002c shares the block 0x0026 to 0x002e with bottom, left, right, top,
	 * lay_down, pull_out, triangle and underline.
	 */
	public static final int wrap_content = 0x7f0d002c;

}
