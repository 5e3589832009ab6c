/*
 * Defines a flat table of public static final int identifiers for color entries, which other code
 * reads as static fields such as ColorResources.colorAccent. Most fields are compile-time
 * constants set where they are declared. colorPrimary, the six overlay fields and warning are
 * blank finals filled in by the static initializer, so each read of them happens at run time and
 * first triggers class initialization. Fields are declared in character order of their names, and
 * the values rise strictly with that order, so no two fields in this class share a value.
 */
package app.resources;

/**
 * Final, so no subclass can add or hide entries. It declares no methods, so the static block at
 * the end is its only code, and it must run before the blank-final fields can be read.
 */
public final class ColorResources {
    /**
     * Values start at 2131099671 and climb by one per field through abc_tint_switch_track at
     * 2131099694. After that they are not contiguous: accent_material_light is 2131099696 and
     * background_floating_material_dark is 2131099699. Code must therefore use the named field and
     * never get one identifier from another by adding an offset.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099671;
    public static final int abc_background_cache_hint_selector_material_light = 2131099672;
    public static final int abc_btn_colored_borderless_text_material = 2131099673;
    public static final int abc_btn_colored_text_material = 2131099674;
    public static final int abc_color_highlight_material = 2131099675;
    public static final int abc_hint_foreground_material_dark = 2131099676;
    public static final int abc_hint_foreground_material_light = 2131099677;
    public static final int abc_input_method_navigation_guard = 2131099678;
    public static final int abc_primary_text_disable_only_material_dark = 2131099679;
    public static final int abc_primary_text_disable_only_material_light = 2131099680;
    public static final int abc_primary_text_material_dark = 2131099681;
    public static final int abc_primary_text_material_light = 2131099682;
    public static final int abc_search_url_text = 2131099683;
    public static final int abc_search_url_text_normal = 2131099684;
    public static final int abc_search_url_text_pressed = 2131099685;
    public static final int abc_search_url_text_selected = 2131099686;
    public static final int abc_secondary_text_material_dark = 2131099687;
    public static final int abc_secondary_text_material_light = 2131099688;
    public static final int abc_tint_btn_checkable = 2131099689;
    public static final int abc_tint_default = 2131099690;
    public static final int abc_tint_edittext = 2131099691;
    public static final int abc_tint_seek_thumb = 2131099692;
    public static final int abc_tint_spinner = 2131099693;
    public static final int abc_tint_switch_track = 2131099694;
    public static final int accent_material_dark = 2131099695;
    public static final int accent_material_light = 2131099696;
    public static final int background_floating_material_dark = 2131099699;
    public static final int background_floating_material_light = 2131099700;
    public static final int background_material_dark = 2131099701;
    public static final int background_material_light = 2131099702;
    /**
     * Mixed-case names sort among the lowercase ones by plain character order. badgeColor follows
     * background_material_light because 'd' comes after 'c' at the third letter, and its value
     * 2131099703 keeps the ascending sequence.
     */
    public static final int badgeColor = 2131099703;
    public static final int borderBackground = 2131099705;
    public static final int bright_foreground_disabled_material_dark = 2131099706;
    public static final int bright_foreground_disabled_material_light = 2131099707;
    public static final int bright_foreground_inverse_material_dark = 2131099708;
    public static final int bright_foreground_inverse_material_light = 2131099709;
    public static final int bright_foreground_material_dark = 2131099710;
    public static final int bright_foreground_material_light = 2131099711;
    public static final int button_material_dark = 2131099712;
    public static final int button_material_light = 2131099713;
    public static final int cardview_dark_background = 2131099714;
    public static final int cardview_light_background = 2131099715;
    public static final int cardview_shadow_end_color = 2131099716;
    public static final int cardview_shadow_start_color = 2131099717;
    /**
     * Fields with an initializer, like colorAccent, are constant variables whose numbers are
     * copied into every class that reads them. Changing one of these numbers reaches callers only
     * after those callers are recompiled too.
     */
    public static final int colorAccent = 2131099718;
    /**
     * Declared without a value and set only in the static block, to 2131099719, which sits between
     * colorAccent (2131099718) and colorPrimaryDark (2131099720). As a blank final it is not a
     * constant expression, so it cannot be a switch case label, and each read loads the field
     * instead of a copied number.
     */
    public static final int colorPrimary;
    public static final int colorPrimaryDark = 2131099720;
    public static final int design_bottom_navigation_shadow_color = 2131099732;
    public static final int design_default_color_primary = 2131099733;
    public static final int design_default_color_primary_dark = 2131099734;
    public static final int design_error = 2131099735;
    public static final int design_fab_shadow_end_color = 2131099736;
    public static final int design_fab_shadow_mid_color = 2131099737;
    public static final int design_fab_shadow_start_color = 2131099738;
    public static final int design_fab_stroke_end_inner_color = 2131099739;
    public static final int design_fab_stroke_end_outer_color = 2131099740;
    public static final int design_fab_stroke_top_inner_color = 2131099741;
    public static final int design_fab_stroke_top_outer_color = 2131099742;
    public static final int design_snackbar_background_color = 2131099743;
    public static final int design_tint_password_toggle = 2131099744;
    public static final int dim_foreground_disabled_material_dark = 2131099745;
    public static final int dim_foreground_disabled_material_light = 2131099746;
    public static final int dim_foreground_material_dark = 2131099747;
    public static final int dim_foreground_material_light = 2131099748;
    public static final int disabled = 2131099749;
    public static final int disabledBackground = 2131099750;
    public static final int dividerCenter = 2131099751;
    public static final int dividerEdge = 2131099752;
    public static final int edit = 2131099753;
    public static final int error = 2131099754;
    public static final int error_color_material_dark = 2131099755;
    public static final int error_color_material_light = 2131099756;
    public static final int foreground_material_dark = 2131099757;
    public static final int foreground_material_light = 2131099758;
    public static final int highlighted_text_material_dark = 2131099760;
    public static final int highlighted_text_material_light = 2131099761;
    public static final int hint = 2131099762;
    public static final int imagebackground = 2131099763;
    public static final int listBackground = 2131099764;
    public static final int listHeader = 2131099765;
    public static final int material_blue_grey_800 = 2131099766;
    public static final int material_blue_grey_900 = 2131099767;
    public static final int material_blue_grey_950 = 2131099768;
    public static final int material_deep_teal_200 = 2131099769;
    public static final int material_deep_teal_500 = 2131099770;
    public static final int material_grey_100 = 2131099771;
    public static final int material_grey_300 = 2131099772;
    public static final int material_grey_50 = 2131099773;
    public static final int material_grey_600 = 2131099774;
    public static final int material_grey_800 = 2131099775;
    public static final int material_grey_850 = 2131099776;
    public static final int material_grey_900 = 2131099777;
    /**
     * Values jump from material_grey_900 (2131099777) to 2131099827 here. Name order and value
     * order still agree, but a field's position in the list gives no way to work out its number.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099827;
    public static final int mtrl_bottom_nav_item_tint = 2131099828;
    public static final int mtrl_btn_bg_color_disabled = 2131099829;
    public static final int mtrl_btn_bg_color_selector = 2131099830;
    public static final int mtrl_btn_ripple_color = 2131099831;
    public static final int mtrl_btn_stroke_color_selector = 2131099832;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099833;
    public static final int mtrl_btn_text_color_disabled = 2131099834;
    public static final int mtrl_btn_text_color_selector = 2131099835;
    public static final int mtrl_btn_transparent_bg_color = 2131099836;
    public static final int mtrl_chip_background_color = 2131099837;
    public static final int mtrl_chip_close_icon_tint = 2131099838;
    public static final int mtrl_chip_ripple_color = 2131099839;
    public static final int mtrl_chip_text_color = 2131099840;
    public static final int mtrl_fab_ripple_color = 2131099841;
    public static final int mtrl_scrim_color = 2131099842;
    public static final int mtrl_tabs_colored_ripple_color = 2131099843;
    public static final int mtrl_tabs_icon_color_selector = 2131099844;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099845;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099846;
    public static final int mtrl_tabs_ripple_color = 2131099847;
    public static final int mtrl_text_btn_text_color_selector = 2131099848;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099849;
    public static final int mtrl_textinput_disabled_color = 2131099850;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099851;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099852;
    public static final int notesBackground = 2131099853;
    public static final int notesColor = 2131099854;
    public static final int notification_action_color_filter = 2131099855;
    public static final int notification_icon_bg_color = 2131099856;
    /**
     * All six overlay fields are blank finals, assigned 2131099858 through 2131099863 in the
     * static block. overlayCountdown comes first because uppercase 'C' sorts before the lowercase
     * 'b' of overlayborder.
     */
    public static final int overlayCountdown;
    public static final int overlayborder;
    public static final int overlaycornerfill;
    public static final int overlaycornerstroke;
    public static final int overlayshadow;
    public static final int overlaytext;
    public static final int primary = 2131099865;
    public static final int primaryInverse = 2131099866;
    public static final int primary_dark_material_dark = 2131099867;
    public static final int primary_dark_material_light = 2131099868;
    public static final int primary_material_dark = 2131099869;
    public static final int primary_material_light = 2131099870;
    public static final int primary_text_default_material_dark = 2131099871;
    public static final int primary_text_default_material_light = 2131099872;
    public static final int primary_text_disabled_material_dark = 2131099873;
    public static final int primary_text_disabled_material_light = 2131099874;
    public static final int ripple_material_dark = 2131099875;
    public static final int ripple_material_light = 2131099876;
    public static final int secondary = 2131099877;
    public static final int secondaryInverse = 2131099878;
    public static final int secondary_text_default_material_dark = 2131099879;
    public static final int secondary_text_default_material_light = 2131099880;
    public static final int secondary_text_disabled_material_dark = 2131099881;
    public static final int secondary_text_disabled_material_light = 2131099882;
    public static final int switch_thumb_disabled_material_dark = 2131099885;
    public static final int switch_thumb_disabled_material_light = 2131099886;
    public static final int switch_thumb_material_dark = 2131099887;
    public static final int switch_thumb_material_light = 2131099888;
    public static final int switch_thumb_normal_material_dark = 2131099889;
    public static final int switch_thumb_normal_material_light = 2131099890;
    public static final int tooltip_background_dark = 2131099891;
    public static final int tooltip_background_light = 2131099892;
    public static final int value = 2131099894;
    /**
     * Another blank final, set to 2131099898 in the static block. That places it between value
     * (2131099894) and windowBackground (2131099900), in line with the ascending order.
     */
    public static final int warning;
    /**
     * The largest value in this class. Every identifier in DrawableResources is larger, starting
     * at 2131230727, so an int taken from one class never equals one from the other.
     */
    public static final int windowBackground = 2131099900;

    static {
        // Runs once when the class is initialized. Each blank final above must be assigned exactly
        // once here or the class does not compile, so a new blank-final field needs its own line
        // in this block. The order of these assignments does not change any value.
        colorPrimary = 2131099719;
        overlayCountdown = 2131099858;
        overlayborder = 2131099859;
        overlaycornerfill = 2131099860;
        overlaycornerstroke = 2131099861;
        overlayshadow = 2131099862;
        overlaytext = 2131099863;
        warning = 2131099898;
    }
}
