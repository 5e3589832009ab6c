/*
 * Defines public static final int identifiers for drawable entries, laid out like the color table
 * in the same package. Most fields are constants set where they are declared. Eleven are blank
 * finals given values in the static initializer: camera, caution, the ckalign and ckinstruct base
 * names, and the three flash fields. Names run in character order and values climb strictly with
 * them, from 2131230727 to 2131231138, so no two fields here share a value. Every value lies above
 * the largest color identifier, 2131099900, which keeps the two tables disjoint.
 */
package app.resources;

/**
 * Final and without methods. The only code that runs is the static block, once, on first use of
 * the class.
 */
public final class DrawableResources {
    /**
     * From here through accept (2131230811), each field is one more than the one before, 85
     * entries in a row. Past that point values skip integers, so no field can be computed from a
     * neighbour.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    public static final int abc_vector_test = 2131230810;
    public static final int accept = 2131230811;
    public static final int avd_hide_password = 2131230813;
    public static final int avd_show_password = 2131230814;
    public static final int badge_background = 2131230815;
    public static final int brightness = 2131230818;
    public static final int button_background = 2131230827;
    public static final int button_selector_text = 2131230828;
    /**
     * A blank final, assigned 2131230829 in the static block, and placed before camera_large
     * (2131230830) because the shorter name sorts first. Unlike camera_large, it is not copied
     * into callers and cannot be used as a switch case label.
     */
    public static final int camera;
    public static final int camera_large = 2131230830;
    public static final int caution;
    /**
     * This base name and its four suffixed siblings take five consecutive values: 2131230833 for
     * the base, set in the static block, then 2131230834 to 2131230837. A suffix does not map to a
     * fixed offset across groups: here _hdpi is one past the base, but for ckinstructback it is
     * eleven past. Callers must name the exact field.
     */
    public static final int ckalignback;
    public static final int ckalignback_hdpi = 2131230834;
    public static final int ckalignback_mdpi = 2131230835;
    public static final int ckalignback_xhdpi = 2131230836;
    public static final int ckalignback_xxhdpi = 2131230837;
    public static final int ckalignfront;
    public static final int ckalignfront_hdpi = 2131230839;
    public static final int ckalignfront_mdpi = 2131230840;
    public static final int ckalignfront_xhdpi = 2131230841;
    public static final int ckalignfront_xxhdpi = 2131230842;
    /**
     * ckinstructback is 2131230843, but its _hdpi sibling is 2131230854. Names continuing with '2'
     * or '3' sort before '_' in character order, so the ckinstructback2 and ckinstructback3 groups
     * (2131230844 to 2131230853) sit between the base and its own variants.
     */
    public static final int ckinstructback;
    public static final int ckinstructback2;
    public static final int ckinstructback2_hdpi = 2131230845;
    public static final int ckinstructback2_mdpi = 2131230846;
    public static final int ckinstructback2_xhdpi = 2131230847;
    public static final int ckinstructback2_xxhdpi = 2131230848;
    public static final int ckinstructback3;
    public static final int ckinstructback3_hdpi = 2131230850;
    public static final int ckinstructback3_mdpi = 2131230851;
    public static final int ckinstructback3_xhdpi = 2131230852;
    public static final int ckinstructback3_xxhdpi = 2131230853;
    public static final int ckinstructback_hdpi = 2131230854;
    public static final int ckinstructback_mdpi = 2131230855;
    public static final int ckinstructback_xhdpi = 2131230856;
    public static final int ckinstructback_xxhdpi = 2131230857;
    /**
     * The last of the blank ck base names, set to 2131230858 in the static block. Its four
     * suffixed variants follow at 2131230859 through 2131230862, and close takes 2131230863.
     */
    public static final int ckinstructfront;
    public static final int ckinstructfront_hdpi = 2131230859;
    public static final int ckinstructfront_mdpi = 2131230860;
    public static final int ckinstructfront_xhdpi = 2131230861;
    public static final int ckinstructfront_xxhdpi = 2131230862;
    /**
     * close, collection and the other fields with initializers are constant variables. Callers
     * keep the number they were built with until they are recompiled, while the blank finals are
     * read fresh on each access.
     */
    public static final int close = 2131230863;
    public static final int collection = 2131230865;
    public static final int darkness = 2131230885;
    public static final int delete = 2131230886;
    public static final int design_bottom_navigation_item_background = 2131230887;
    public static final int design_fab_background = 2131230888;
    public static final int design_ic_visibility = 2131230889;
    public static final int design_ic_visibility_off = 2131230890;
    public static final int design_password_eye = 2131230891;
    public static final int design_snackbar_background = 2131230892;
    public static final int divider = 2131230893;
    /**
     * The three flash fields are blank finals filled with 2131230894, 2131230895 and 2131230896 in
     * the static block. They sit just above divider (2131230893) and below help (2131230899).
     */
    public static final int flash_automatic;
    public static final int flash_off;
    public static final int flash_on;
    public static final int help = 2131230899;
    public static final int ic_mtrl_chip_checked_black = 2131230972;
    public static final int ic_mtrl_chip_checked_circle = 2131230973;
    public static final int ic_mtrl_chip_close_circle = 2131230974;
    public static final int icon = 2131230979;
    public static final int imagecamera_background = 2131230980;
    public static final int info = 2131230982;
    public static final int list_footer_background = 2131230983;
    public static final int list_sectionheader_background = 2131230984;
    public static final int list_selector_background = 2131230985;
    public static final int list_selector_background_no_select = 2131230986;
    public static final int list_selector_edit = 2131230987;
    public static final int list_selector_hint = 2131230988;
    public static final int list_selector_subtitle = 2131230989;
    public static final int list_selector_text = 2131230990;
    public static final int list_selector_value = 2131230991;
    public static final int logo = 2131230992;
    /**
     * Values leap here from logo (2131230992) to 2131231090. Name order and value order still
     * agree across the jump.
     */
    public static final int mtrl_snackbar_background = 2131231090;
    public static final int mtrl_tabs_default_indicator = 2131231091;
    public static final int navigation_empty_icon = 2131231092;
    public static final int notification_action_background = 2131231093;
    public static final int notification_bg = 2131231094;
    public static final int notification_bg_low = 2131231095;
    public static final int notification_bg_low_normal = 2131231096;
    public static final int notification_bg_low_pressed = 2131231097;
    public static final int notification_bg_normal = 2131231098;
    public static final int notification_bg_normal_pressed = 2131231099;
    public static final int notification_icon_background = 2131231100;
    public static final int notification_template_icon_bg = 2131231101;
    public static final int notification_template_icon_low_bg = 2131231102;
    public static final int notification_tile_bg = 2131231103;
    public static final int notify_panel_notification_icon_bg = 2131231104;
    public static final int ok = 2131231105;
    public static final int queue = 2131231109;
    public static final int refresh = 2131231110;
    public static final int review = 2131231111;
    public static final int settings = 2131231119;
    public static final int stop = 2131231130;
    public static final int tooltip_frame_dark = 2131231136;
    public static final int tooltip_frame_light = 2131231137;
    /**
     * The highest identifier in this class, 2131231138.
     */
    public static final int vertical_separator_gradient = 2131231138;

    static {
        // Runs once at class initialization, before any read of these eleven fields can see its
        // value. Each field must be set exactly once here for the class to compile, so a new blank
        // final needs a matching line. The order of the assignments does not change any value.
        camera = 2131230829;
        caution = 2131230832;
        ckalignback = 2131230833;
        ckalignfront = 2131230838;
        ckinstructback = 2131230843;
        ckinstructback2 = 2131230844;
        ckinstructback3 = 2131230849;
        ckinstructfront = 2131230858;
        flash_automatic = 2131230894;
        flash_off = 2131230895;
        flash_on = 2131230896;
    }
}
