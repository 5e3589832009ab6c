/*
 * Holds named int constants that the rest of the program reads as StringIds.name. Most get their
 * value at declaration, which makes them compile-time constants. Twelve are declared blank and
 * assigned in the static block at the end, which makes them ordinary static reads resolved when
 * the class initializes. Among the initialized fields the values rise strictly from top to bottom,
 * and the twelve block values fall into gaps between them, so no two fields share a value.
 */
package app.resources;

/**
 * Declared final with only static members, so it is never subclassed, and an instance made through
 * the public constructor carries no state.
 */
public final class StringIds
{
    /**
     * Compile-time constants like this one are copied by javac into every class that reads them,
     * so changing a value here leaves already compiled readers holding the old number until they
     * are rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131689724;
    public static final int abc_action_bar_up_description = 2131689725;
    public static final int abc_action_menu_overflow_description = 2131689726;
    public static final int abc_action_mode_done = 2131689727;
    public static final int abc_activity_chooser_view_see_all = 2131689728;
    public static final int abc_activitychooserview_choose_application = 2131689729;
    public static final int abc_capital_off = 2131689730;
    public static final int abc_capital_on = 2131689731;
    public static final int abc_font_family_body_1_material = 2131689732;
    public static final int abc_font_family_body_2_material = 2131689733;
    public static final int abc_font_family_button_material = 2131689734;
    public static final int abc_font_family_caption_material = 2131689735;
    public static final int abc_font_family_display_1_material = 2131689736;
    public static final int abc_font_family_display_2_material = 2131689737;
    public static final int abc_font_family_display_3_material = 2131689738;
    public static final int abc_font_family_display_4_material = 2131689739;
    public static final int abc_font_family_headline_material = 2131689740;
    public static final int abc_font_family_menu_material = 2131689741;
    public static final int abc_font_family_subhead_material = 2131689742;
    public static final int abc_font_family_title_material = 2131689743;
    public static final int abc_menu_alt_shortcut_label = 2131689744;
    public static final int abc_menu_ctrl_shortcut_label = 2131689745;
    public static final int abc_menu_delete_shortcut_label = 2131689746;
    public static final int abc_menu_enter_shortcut_label = 2131689747;
    public static final int abc_menu_function_shortcut_label = 2131689748;
    public static final int abc_menu_meta_shortcut_label = 2131689749;
    public static final int abc_menu_shift_shortcut_label = 2131689750;
    public static final int abc_menu_space_shortcut_label = 2131689751;
    public static final int abc_menu_sym_shortcut_label = 2131689752;
    public static final int abc_prepend_shortcut_label = 2131689753;
    public static final int abc_search_hint = 2131689754;
    public static final int abc_searchview_description_clear = 2131689755;
    public static final int abc_searchview_description_query = 2131689756;
    public static final int abc_searchview_description_search = 2131689757;
    public static final int abc_searchview_description_submit = 2131689758;
    public static final int abc_searchview_description_voice = 2131689759;
    public static final int abc_shareactionprovider_share_with = 2131689760;
    public static final int abc_shareactionprovider_share_with_application = 2131689761;
    public static final int abc_toolbar_collapse_description = 2131689762;
    
    /**
     * The values are not consecutive: the field above ends at 2131689762 and this one is
     * 2131689777.
     */
    public static final int account_setting_password = 2131689777;
    
    public static final int accountssection = 2131689778;
    public static final int action_settings = 2131689782;
    
    public static final int amounttemplate = 2131689816;
    public static final int app_name = 2131689835;
    public static final int app_setting_group = 2131689836;
    public static final int appbar_scrolling_view_behavior = 2131689839;
    /**
     * ViewIds also declares a field named auto, with another value, so code that statically
     * imports both classes must qualify the name to avoid an ambiguous reference.
     */
    public static final int auto = 2131689904;
    /**
     * No initializer here: 2131689914 is assigned in the static block below, so back_label is not
     * a constant expression and cannot appear as a switch case label or in an annotation, unlike
     * backimage further down.
     */
    public static final int back_label;
    
    public static final int backimage = 2131689915;
    public static final int backimagesection = 2131689916;
    public static final int bottom_sheet_behavior = 2131690035;
    public static final int camera_auto_message;
    public static final int camera_manual_message;
    public static final int camera_taking_picture;
    public static final int cancel = 2131690112;
    public static final int character_counter_content_description = 2131690171;
    public static final int character_counter_pattern = 2131690172;
    public static final int close = 2131690240;
    public static final int delete = 2131690410;
    public static final int deletedeposit = 2131690411;
    /**
     * This and the next four blank finals take 2131690415 to 2131690419 in the static block, the
     * run between deletedeposit (2131690411) and deposit_setting_back_instruction (2131690420).
     */
    public static final int deposit_camera_info;
    public static final int deposit_ckinstruct_back;
    public static final int deposit_ckinstruct_front;
    public static final int deposit_instruction_back_title;
    public static final int deposit_instruction_front_title;
    public static final int deposit_setting_back_instruction = 2131690420;
    public static final int deposit_setting_front_instruction = 2131690421;
    public static final int deposit_setting_group = 2131690422;
    public static final int deposit_setting_show_color = 2131690423;
    public static final int depositaccepted = 2131690424;
    public static final int depositamount = 2131690425;
    public static final int depositerrortitle = 2131690426;
    public static final int depositheldforreview = 2131690427;
    public static final int deposithistory = 2131690428;
    public static final int depositinfosection = 2131690429;
    public static final int depositlimit = 2131690430;
    public static final int depositlimitexceeded = 2131690431;
    public static final int depositregdisabled = 2131690432;
    public static final int depositregistration = 2131690433;
    public static final int depositregpending = 2131690434;
    public static final int depositregunknown = 2131690435;
    public static final int deposittc = 2131690436;
    public static final int depositunregistered = 2131690437;
    public static final int donotshow = 2131690487;
    public static final int enteramount = 2131690540;
    /**
     * Assigned 2131690550 in the static block, which puts it between enteramount (2131690540) and
     * fab_transformation_scrim_behavior (2131690576) by value as well as by name.
     */
    public static final int error;
    public static final int fab_transformation_scrim_behavior = 2131690576;
    public static final int fab_transformation_sheet_behavior = 2131690577;
    public static final int focus_failed;
    public static final int front_label;
    public static final int frontimage = 2131690710;
    public static final int frontimagesection = 2131690711;
    public static final int hide_bottom_view_on_scroll_behavior = 2131690888;
    public static final int imageerrors = 2131690951;
    public static final int imagewarnings = 2131690953;
    public static final int listEmptyDepositHistory = 2131691071;
    public static final int manual = 2131691108;
    public static final int mtrl_chip_close_icon_content_description = 2131691365;
    public static final int no_camera = 2131691381;
    public static final int notloggedin = 2131691386;
    public static final int ok = 2131691397;
    public static final int password_toggle_content_description = 2131691434;
    public static final int path_password_eye = 2131691437;
    public static final int path_password_eye_mask_strike_through = 2131691438;
    public static final int path_password_eye_mask_visible = 2131691439;
    public static final int path_password_strike_through = 2131691440;
    public static final int pleasewait = 2131691513;
    public static final int proceed = 2131691546;
    public static final int search_menu_title = 2131691677;
    public static final int status_bar_notification_info_overflow = 2131691870;
    public static final int submit = 2131691900;
    public static final int submitdeposit = 2131691901;
    public static final int tapback = 2131691957;
    public static final int tapfront = 2131691959;

    static {
        // Runs once, when the class is first initialized; reading one of the initialized constants
        // above does not trigger it, since such reads are resolved at compile time, but reading
        // any of the twelve blank finals does.
        back_label = 2131689914;
        camera_auto_message = 2131690102;
        camera_manual_message = 2131690104;
        camera_taking_picture = 2131690108;
        deposit_camera_info = 2131690415;
        deposit_ckinstruct_back = 2131690416;
        deposit_ckinstruct_front = 2131690417;
        deposit_instruction_back_title = 2131690418;
        deposit_instruction_front_title = 2131690419;
        error = 2131690550;
        focus_failed = 2131690679;
        // Every blank final declared above must be assigned exactly once in this block; removing
        // or repeating an assignment is a compile error.
        front_label = 2131690709;
    }
    
    /**
     * Public no-argument constructor; the class has no instance state, so creating an object gives
     * nothing beyond the static fields.
     */
    public StringIds() {}
}
