/*
 * Holds int constants: three version-related IDs, a block under an abc string heading and two
 * further IDs. Of these only renbedex_versionName is read here.
 */
package renbedex.capture;

/**
 * Integer resource IDs passed to Context.getString, as buildMibiData does with renbedex_versionName.
 * An ID missing from the app's resources makes getString throw Resources.NotFoundException.
 */
public final class ResourceIds {

    /**
     * Compile-time constants, so code using them gets the literal values copied in; changing a
     * value requires recompiling its users.
     */
    public static final int renbedex_versionCode = 2131691301;
    /**
     * Blank final assigned in the static initializer below, so unlike its neighbours it is not a
     * compile-time constant and its users read it from this class at run time instead of inlining
     * it.
     */
    public static final int renbedex_versionName;
    public static final int renbedex_buildnumber = 2131691210;

    // abc string
    public static final int abc_action_bar_home_description=2131689724;
    public static final int abc_action_bar_up_description=2131689725;
    public static final int abc_action_menu_overflow_description=2131689726;
    public static final int abc_action_mode_done=2131689727;
    public static final int abc_activity_chooser_view_see_all=2131689728;
    public static final int abc_activitychooserview_choose_application=2131689729;
    public static final int abc_capital_off=2131689730;
    public static final int abc_capital_on=2131689731;
    public static final int abc_font_family_body_1_material=2131689732;
    public static final int abc_font_family_body_2_material=2131689733;
    public static final int abc_font_family_button_material=2131689734;
    public static final int abc_font_family_caption_material=2131689735;
    public static final int abc_font_family_display_1_material=2131689736;
    public static final int abc_font_family_display_2_material=2131689737;
    public static final int abc_font_family_display_3_material=2131689738;
    public static final int abc_font_family_display_4_material=2131689739;
    public static final int abc_font_family_headline_material=2131689740;
    public static final int abc_font_family_menu_material=2131689741;
    public static final int abc_font_family_subhead_material=2131689742;
    public static final int abc_font_family_title_material=2131689743;

    public static final int abc_search_hint=2131689754;
    public static final int abc_searchview_description_clear=2131689755;
    public static final int abc_searchview_description_query=2131689756;
    public static final int abc_searchview_description_search=2131689757;
    public static final int abc_searchview_description_submit=2131689758;
    public static final int abc_searchview_description_voice=2131689759;
    public static final int abc_shareactionprovider_share_with=2131689760;
    public static final int abc_shareactionprovider_share_with_application=2131689761;
    public static final int abc_toolbar_collapse_description=2131689762;
    public static final int search_menu_title=2131691677;
    public static final int status_bar_notification_info_overflow=2131691870;

    static {
        // Runs once at class initialization, the single assignment a blank static final field
        // permits.
        renbedex_versionName = 2131691302;
    }
}
