/*
 * Gives each string resource a named int identifier, so code can refer to a string by field name
 * instead of by its number. Every member is a public static final int field set from a literal,
 * plus an empty public constructor. Nothing is computed, no state changes and no call order
 * applies. Because the fields are compile-time constants, code that reads them gets the value
 * copied in when that code is built, rather than loading it from this class at run time.
 */
package fennevio.apps.undelete;

/**
 * Declared final and holds only static fields, so extending or instantiating it adds nothing; the
 * constants are read through the class name.
 */
public final class R$string
{

    /**
     * A class that reads abort takes in 0x7f07000d when it is built, so editing this literal does
     * not reach code built against the old value until that code is rebuilt.
     */
    public static final int abort = 0x7f07000d;
    public static final int abortRestore = 0x7f07000e;
    public static final int abortScan = 0x7f07000f;
    public static final int about_text = 0x7f070010;
    public static final int about_title = 0x7f070011;
    /**
     * Values do not follow the order of the listing: abc_action_bar_home_description is
     * 0x7f070000, below abort's 0x7f07000d above it. A field's place in this list therefore says
     * nothing about its number, and no range check over neighbouring fields holds.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    /**
     * abc_action_bar_home_description_format (0x7f0700f1) lies far from
     * abc_action_bar_home_description (0x7f070000), so fields whose names share a stem need not
     * have neighbouring values.
     */
    public static final int abc_action_bar_home_description_format = 0x7f0700f1;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0700f2;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    public static final int abc_search_hint = 0x7f0700f3;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_toolbar_collapse_description = 0x7f0700f4;
    public static final int accept = 0x7f0700f5;
    public static final int all = 0x7f070012;
    public static final int appDataCallLogs = 0x7f0700f6;
    public static final int appDataCallLogsSummary = 0x7f0700f7;
    public static final int appDataSMS = 0x7f0700f8;
    public static final int appDataSMSSummary = 0x7f0700f9;
    public static final int appDataViber = 0x7f0700fa;
    public static final int appDataWhatsapp = 0x7f0700fb;
    public static final int appMissingDescription = 0x7f0700fc;
    public static final int app_license = 0x7f070013;
    public static final int app_name = 0x7f070014;
    public static final int app_name_ab = 0x7f070015;
    /**
     * ascending (0x7f070016) and descending (0x7f070043) are not adjacent, so code that chooses
     * between them has to name each field rather than derive one from the other.
     */
    public static final int ascending = 0x7f070016;
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0700fd;
    public static final int auth_google_play_services_client_google_display_name = 0x7f0700fe;
    public static final int back = 0x7f070017;
    public static final int back_prompt = 0x7f070018;
    public static final int buy_now = 0x7f0700ff;
    /**
     * The size-unit fields are scattered: byteShort 0x7f070019, kilobyteShort 0x7f07005b,
     * megabyteShort 0x7f07005f, gigabyteShort 0x7f07004d, terabyteShort 0x7f0700b0, petabyteShort
     * 0x7f07008f. Adding a unit count to byteShort would not land on the next unit's field.
     */
    public static final int byteShort = 0x7f070019;
    public static final int cab_selected = 0x7f07001a;
    public static final int calculating = 0x7f07001b;
    public static final int calls_restore_select_title = 0x7f070100;
    public static final int calls_restore_to_file = 0x7f070101;
    public static final int calls_restore_to_file_summary = 0x7f070102;
    public static final int calls_restore_to_system_log_summary = 0x7f070103;
    public static final int chooser_type_sqlite = 0x7f07001c;
    public static final int close = 0x7f07001d;
    public static final int common_android_wear_notification_needs_update_text = 0x7f07001e;
    public static final int common_android_wear_update_text = 0x7f07001f;
    public static final int common_android_wear_update_title = 0x7f070020;
    public static final int common_google_play_services_api_unavailable_text = 0x7f070021;
    public static final int common_google_play_services_enable_button = 0x7f070022;
    public static final int common_google_play_services_enable_text = 0x7f070023;
    public static final int common_google_play_services_enable_title = 0x7f070024;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070025;
    public static final int common_google_play_services_install_button = 0x7f070026;
    public static final int common_google_play_services_install_text_phone = 0x7f070027;
    public static final int common_google_play_services_install_text_tablet = 0x7f070028;
    public static final int common_google_play_services_install_title = 0x7f070029;
    public static final int common_google_play_services_invalid_account_text = 0x7f07002a;
    public static final int common_google_play_services_invalid_account_title = 0x7f07002b;
    public static final int common_google_play_services_needs_enabling_title = 0x7f07002c;
    public static final int common_google_play_services_network_error_text = 0x7f07002d;
    public static final int common_google_play_services_network_error_title = 0x7f07002e;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f07002f;
    public static final int common_google_play_services_notification_ticker = 0x7f070030;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f070031;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f070032;
    public static final int common_google_play_services_unknown_issue = 0x7f070033;
    public static final int common_google_play_services_unsupported_text = 0x7f070034;
    public static final int common_google_play_services_unsupported_title = 0x7f070035;
    public static final int common_google_play_services_update_button = 0x7f070036;
    public static final int common_google_play_services_update_text = 0x7f070037;
    public static final int common_google_play_services_update_title = 0x7f070038;
    public static final int common_google_play_services_updating_text = 0x7f070039;
    public static final int common_google_play_services_updating_title = 0x7f07003a;
    public static final int common_open_on_phone = 0x7f07003b;
    public static final int common_signin_button_text = 0x7f07003c;
    public static final int common_signin_button_text_long = 0x7f07003d;
    public static final int confirmAbort = 0x7f07003e;
    public static final int count_items_found = 0x7f070104;
    public static final int count_items_found_eta = 0x7f070105;
    public static final int create_calendar_message = 0x7f070106;
    public static final int create_calendar_title = 0x7f070107;
    public static final int current_size_limit = 0x7f07003f;
    public static final int decline = 0x7f070108;
    public static final int deepScan = 0x7f070040;
    public static final int default_file_name = 0x7f070041;
    public static final int define_smoothprogressbar = 0x7f070109;
    public static final int desc_file_icon = 0x7f070042;
    public static final int descending = 0x7f070043;
    public static final int developer = 0x7f070044;
    public static final int dialog_multiple_scan_file_types = 0x7f070045;
    public static final int dropbox = 0x7f070046;
    /**
     * The err-prefixed fields from here through errGDriveUploadFail take the unbroken run
     * 0x7f0700dc to 0x7f0700f0, twenty-one values for twenty-one fields. The field error just
     * below is 0x7f070047, outside that run.
     */
    public static final int errDeployUnknown = 0x7f0700dc;
    public static final int errDropboxBadRequest = 0x7f0700dd;
    public static final int errDropboxForbidden = 0x7f0700de;
    public static final int errDropboxInsufficientStorage = 0x7f0700df;
    public static final int errDropboxIoException = 0x7f0700e0;
    public static final int errDropboxNoAuth = 0x7f0700e1;
    public static final int errDropboxNotADirectory = 0x7f0700e2;
    public static final int errDropboxNotAcceptable = 0x7f0700e3;
    public static final int errDropboxNotFound = 0x7f0700e4;
    public static final int errDropboxNotModified = 0x7f0700e5;
    public static final int errDropboxParseException = 0x7f0700e6;
    public static final int errDropboxServerException = 0x7f0700e7;
    public static final int errDropboxUnauthorized = 0x7f0700e8;
    public static final int errDropboxUnknownException = 0x7f0700e9;
    public static final int errGDriveFileDownloadFail = 0x7f0700ea;
    public static final int errGDriveFileMetaFail = 0x7f0700eb;
    public static final int errGDriveGetFilesListFail = 0x7f0700ec;
    public static final int errGDriveNoAccount = 0x7f0700ed;
    public static final int errGDriveNoAuth = 0x7f0700ee;
    public static final int errGDriveUpdateFail = 0x7f0700ef;
    public static final int errGDriveUploadFail = 0x7f0700f0;
    public static final int error = 0x7f070047;
    public static final int error_cant_find_app_db = 0x7f07010a;
    public static final int error_cant_find_internal_storage = 0x7f07010b;
    public static final int error_no_db_found = 0x7f07010c;
    public static final int eta = 0x7f070048;
    public static final int exit = 0x7f070049;
    public static final int export_failed = 0x7f07010d;
    public static final int export_success = 0x7f07010e;
    public static final int exporting_data = 0x7f07010f;
    public static final int externalStorage = 0x7f07004a;
    public static final int fileSizePrefix = 0x7f07004b;
    public static final int fileSizeSuffix = 0x7f070110;
    public static final int filters = 0x7f07004c;
    public static final int gigabyteShort = 0x7f07004d;
    public static final int google_drive = 0x7f07004e;
    public static final int helpFileTypesScreen = 0x7f07004f;
    public static final int helpFileTypesScreenTitle = 0x7f070050;
    public static final int helpScanInterfaceScreen = 0x7f070051;
    public static final int helpScanInterfaceTitle = 0x7f070052;
    public static final int helpScanTypeScreen = 0x7f070053;
    public static final int helpScanTypeScreenTitle = 0x7f070054;
    public static final int helpStorageScreen = 0x7f070055;
    public static final int helpStorageScreenTitle = 0x7f070056;
    public static final int help_mark = 0x7f070111;
    public static final int hide_not_deleted_summary = 0x7f070057;
    public static final int hide_not_deleted_title = 0x7f070058;
    public static final int internalStorage = 0x7f070059;
    /**
     * The three item_call fields hold consecutive values 0x7f070112, 0x7f070113 and 0x7f070114 in
     * the listed order.
     */
    public static final int item_call_incoming = 0x7f070112;
    public static final int item_call_missed = 0x7f070113;
    public static final int item_call_outgoing = 0x7f070114;
    public static final int items_found_group = 0x7f070115;
    public static final int items_found_more = 0x7f070116;
    public static final int journalScan = 0x7f07005a;
    public static final int kilobyteShort = 0x7f07005b;
    public static final int library_smoothprogressbar_author = 0x7f070117;
    public static final int library_smoothprogressbar_authorWebsite = 0x7f070118;
    public static final int library_smoothprogressbar_isOpenSource = 0x7f070119;
    public static final int library_smoothprogressbar_libraryDescription = 0x7f07011a;
    public static final int library_smoothprogressbar_libraryName = 0x7f07011b;
    public static final int library_smoothprogressbar_libraryVersion = 0x7f07011c;
    public static final int library_smoothprogressbar_libraryWebsite = 0x7f07011d;
    public static final int library_smoothprogressbar_licenseId = 0x7f07011e;
    public static final int library_smoothprogressbar_repositoryLink = 0x7f07011f;
    public static final int license_title = 0x7f07005c;
    public static final int list_more = 0x7f07005d;
    public static final int loading = 0x7f07005e;
    public static final int log_appcrash_report_email = 0x7f070120;
    public static final int log_override_tag = 0x7f070121;
    public static final int managedItemBeta = 0x7f070122;
    public static final int managedItemFull = 0x7f070123;
    public static final int megabyteShort = 0x7f07005f;
    public static final int menu_about = 0x7f070060;
    public static final int menu_buy_key = 0x7f070061;
    public static final int menu_filters = 0x7f070062;
    public static final int menu_send_logs = 0x7f070063;
    public static final int menu_sort = 0x7f070064;
    public static final int message_aborting = 0x7f070065;
    public static final int message_ext_inode_examine = 0x7f070066;
    public static final int message_ext_inode_pass_1 = 0x7f070067;
    public static final int message_ext_inode_pass_2 = 0x7f070068;
    public static final int message_fs_failed_read = 0x7f070069;
    public static final int message_fs_failed_read_journal = 0x7f07006a;
    public static final int message_initializing = 0x7f07006b;
    public static final int message_performing_deep_scan = 0x7f070124;
    public static final int message_performing_deep_scan_on = 0x7f070125;
    public static final int message_processing = 0x7f070126;
    public static final int message_reading_blocks = 0x7f07006c;
    public static final int message_reading_journal = 0x7f07006d;
    public static final int message_scanning = 0x7f070127;
    public static final int message_scanning_database = 0x7f070128;
    public static final int message_scanning_for_files = 0x7f07006e;
    public static final int message_unlock_app_data_features = 0x7f070129;
    public static final int message_unlock_features = 0x7f07006f;
    public static final int meta_key_album = 0x7f070070;
    public static final int meta_key_artist = 0x7f070071;
    public static final int meta_key_author = 0x7f07012a;
    public static final int meta_key_bitrate = 0x7f070072;
    public static final int meta_key_camera = 0x7f070073;
    public static final int meta_key_camera_owner = 0x7f070074;
    public static final int meta_key_copyright = 0x7f070075;
    public static final int meta_key_created = 0x7f070076;
    public static final int meta_key_date = 0x7f070077;
    public static final int meta_key_dimensions = 0x7f070078;
    public static final int meta_key_duration = 0x7f070079;
    public static final int meta_key_height = 0x7f07007a;
    public static final int meta_key_layer = 0x7f07007b;
    public static final int meta_key_lens = 0x7f07007c;
    public static final int meta_key_lens_model = 0x7f07007d;
    public static final int meta_key_software = 0x7f07007e;
    public static final int meta_key_time = 0x7f07007f;
    public static final int meta_key_title = 0x7f070080;
    public static final int meta_key_version = 0x7f070081;
    public static final int meta_key_width = 0x7f070082;
    public static final int msg_confirm_exit = 0x7f070083;
    public static final int next = 0x7f070084;
    public static final int no = 0x7f070085;
    public static final int no_app_found_to_show_file = 0x7f070086;
    public static final int no_preview = 0x7f070087;
    public static final int no_preview_failed = 0x7f070088;
    public static final int no_thanks = 0x7f07012b;
    public static final int no_volumes_found = 0x7f070089;
    public static final int none = 0x7f07008a;
    public static final int notify_scan = 0x7f07008b;
    public static final int notify_scan_no_eta = 0x7f07008c;
    public static final int path_cant_be_used = 0x7f07008d;
    public static final int pause_scan = 0x7f07008e;
    public static final int petabyteShort = 0x7f07008f;
    /**
     * The seven pref-prefixed fields through prefSorterOrder hold the consecutive values
     * 0x7f07012c to 0x7f070132 in the listed order.
     */
    public static final int prefHideNotDeletedFiles = 0x7f07012c;
    public static final int prefItemRestoreToFile = 0x7f07012d;
    public static final int prefItemRestoreToSystemLog = 0x7f07012e;
    public static final int prefRootRequested = 0x7f07012f;
    public static final int prefSizeFilterLowerLimit = 0x7f070130;
    public static final int prefSorterIndex = 0x7f070131;
    public static final int prefSorterOrder = 0x7f070132;
    public static final int progress_complete_eta = 0x7f070090;
    public static final int restoreAppData = 0x7f070133;
    public static final int restoreAppDataSummary = 0x7f070134;
    public static final int restoreFiles = 0x7f070135;
    public static final int restoreFilesSummary = 0x7f070136;
    public static final int restore_file = 0x7f070091;
    public static final int restore_files_progress = 0x7f070092;
    public static final int restore_to_system_log = 0x7f070137;
    public static final int restoring_file = 0x7f070093;
    public static final int resume_in_background = 0x7f070094;
    public static final int retry = 0x7f070095;
    public static final int same_type = 0x7f070096;
    public static final int save = 0x7f070097;
    public static final int save_file = 0x7f070098;
    public static final int save_file_message = 0x7f070099;
    public static final int save_file_title = 0x7f07009a;
    public static final int save_for_session = 0x7f07009b;
    public static final int scan_complete = 0x7f07009c;
    public static final int scan_paused = 0x7f07009d;
    public static final int select_all = 0x7f07009e;
    public static final int select_all_prompt = 0x7f07009f;
    public static final int select_anyway = 0x7f0700a0;
    public static final int share_file = 0x7f0700a1;
    public static final int show_results = 0x7f0700a2;
    public static final int size_filter_dialog_message = 0x7f0700a3;
    public static final int size_filter_low_limit_summary = 0x7f0700a4;
    public static final int size_filter_title = 0x7f0700a5;
    public static final int skip = 0x7f0700a6;
    public static final int sms_restore_select_title = 0x7f070138;
    public static final int sms_restore_to_file = 0x7f070139;
    public static final int sms_restore_to_file_summary = 0x7f07013a;
    public static final int sms_restore_to_system_log_summary = 0x7f07013b;
    public static final int sort_item_by_scan = 0x7f0700a7;
    public static final int sort_item_by_size = 0x7f0700a8;
    public static final int sort_item_by_type = 0x7f0700a9;
    public static final int spb_default_speed = 0x7f07013c;
    public static final int status_bar_notification_info_overflow = 0x7f07013d;
    public static final int status_percents_float = 0x7f07013e;
    public static final int status_percents_int = 0x7f07013f;
    public static final int store_picture_message = 0x7f070140;
    public static final int store_picture_title = 0x7f070141;
    public static final int tab_all = 0x7f0700aa;
    public static final int tab_archives = 0x7f0700ab;
    public static final int tab_audio = 0x7f0700ac;
    public static final int tab_books = 0x7f070142;
    public static final int tab_documents = 0x7f0700ad;
    public static final int tab_images = 0x7f0700ae;
    public static final int tab_video = 0x7f0700af;
    public static final int terabyteShort = 0x7f0700b0;
    public static final int third_party_licenses = 0x7f0700b1;
    public static final int tiny_sync_dropbox_scheme_id = 0x7f070143;
    public static final int title_sort = 0x7f0700b2;
    public static final int title_unlock_features = 0x7f0700b3;
    public static final int toast_text_export_complete = 0x7f070144;
    public static final int toast_text_restore_error = 0x7f0700b4;
    public static final int toast_text_restore_error_multiple = 0x7f0700b5;
    public static final int toast_text_restore_success = 0x7f0700b6;
    public static final int toast_text_restore_success_multiple = 0x7f0700b7;
    public static final int toast_text_restore_success_multiple_no_click = 0x7f0700b8;
    public static final int tryAgain = 0x7f0700b9;
    public static final int unknown_error = 0x7f0700ba;
    public static final int unlock = 0x7f0700bb;
    public static final int upload_file = 0x7f0700bc;
    public static final int uploading_file = 0x7f0700bd;
    public static final int waiting = 0x7f0700be;
    public static final int warning = 0x7f0700bf;
    public static final int wizardAppDataListText = 0x7f070145;
    public static final int wizardAppDataListTitle = 0x7f070146;
    public static final int wizardAppDataScanText = 0x7f070147;
    public static final int wizardBack = 0x7f0700c0;
    public static final int wizardButtonScan = 0x7f0700c1;
    public static final int wizardConfirmExit = 0x7f0700c2;
    public static final int wizardEnumerateErrorReport = 0x7f070148;
    public static final int wizardExit = 0x7f0700c3;
    public static final int wizardFailedTitle = 0x7f0700c4;
    public static final int wizardFileTypesToScan = 0x7f0700c5;
    public static final int wizardFinish = 0x7f0700c6;
    public static final int wizardNext = 0x7f0700c7;
    public static final int wizardRestoreType = 0x7f070149;
    public static final int wizardRootFailedNoRootAllowedText = 0x7f0700c8;
    public static final int wizardRootFailedNoRootExistsText = 0x7f0700c9;
    public static final int wizardRootSuccessText = 0x7f0700ca;
    public static final int wizardRootTestText = 0x7f0700cb;
    public static final int wizardRootTestTitle = 0x7f0700cc;
    public static final int wizardScanType = 0x7f0700cd;
    public static final int wizardScanTypeDeep = 0x7f0700ce;
    public static final int wizardScantTypeJournal = 0x7f0700cf;
    public static final int wizardStorageEnumText = 0x7f0700d0;
    public static final int wizardStorageErrorText = 0x7f0700d1;
    public static final int wizardStorageSelectText = 0x7f0700d2;
    public static final int wizardStorageTitle = 0x7f0700d3;
    public static final int wizardSuccessTitle = 0x7f0700d4;
    public static final int wizardTitleFileTypesToScan = 0x7f0700d5;
    public static final int wizardTitleRestoreType = 0x7f07014a;
    public static final int wizardTitleScanType = 0x7f0700d6;
    public static final int wizardWelcomeText = 0x7f0700d7;
    /**
     * wizardWelcomeTitle (0x7f0700d8) and wizard_welcome_title (0x7f0700d9) on the next line are
     * separate fields with different values. Lookup goes by exact name, so using one in place of
     * the other refers to a different string resource.
     */
    public static final int wizardWelcomeTitle = 0x7f0700d8;
    public static final int wizard_welcome_title = 0x7f0700d9;
    public static final int working = 0x7f0700da;
    public static final int yes = 0x7f0700db;

    /**
     * Empty constructor; with no instance fields, an instance carries nothing, and the constants
     * are reached through the class itself.
     */
    public R$string()
    {
    }
}
