/*
 * Holds named int constants for the program to read as ViewIds.name, built the same way as
 * StringIds. Fields with a value at declaration are compile-time constants that javac inlines into
 * readers. The fifteen declared without one are blank finals that get their values in the static
 * block at the end and are read at runtime. Initialized values rise strictly from top to bottom,
 * and the block values rise in block order and land in gaps between them, so no two fields share a
 * value.
 */
package app.resources;

/**
 * Final, with only static members; every value below is distinct, so an id read at runtime matches
 * at most one field.
 */
public final class ViewIds
{
    /**
     * Lowest value in the class, 2131297938; the initialized fields that follow go up from here
     * without repeating.
     */
    public static final int action_bar = 2131297938;
    public static final int action_bar_activity_content = 2131297939;
    public static final int action_bar_container = 2131297940;
    public static final int action_bar_root = 2131297941;
    public static final int action_bar_spinner = 2131297942;
    public static final int action_bar_subtitle = 2131297943;
    public static final int action_bar_title = 2131297944;
    public static final int action_container = 2131297945;
    public static final int action_context_bar = 2131297946;
    public static final int action_divider = 2131297947;
    public static final int action_image = 2131297948;
    public static final int action_menu_divider = 2131297949;
    public static final int action_menu_presenter = 2131297950;
    public static final int action_mode_bar = 2131297951;
    public static final int action_mode_bar_stub = 2131297952;
    public static final int action_mode_close_button = 2131297953;
    public static final int action_text = 2131297954;
    
    public static final int actions = 2131297955;
    public static final int activity_chooser_view_content = 2131297956;
    public static final int add = 2131297957;
    public static final int alertTitle = 2131297960;
    public static final int appbar = 2131297963;
    public static final int async = 2131297964;
    /**
     * StringIds has its own auto with another value (2131689904); with both classes statically
     * imported, a bare auto is an ambiguous reference and will not compile.
     */
    public static final int auto = 2131297965;
    public static final int blocking = 2131297968;
    public static final int bottom = 2131297969;
    /**
     * Blank final: this and the next two get 2131297971 to 2131297973 in the static block, between
     * bottom (2131297969) and buttonPanel (2131297974), and buttonReject below takes 2131297975.
     */
    public static final int buttonAccept;
    public static final int buttonContinue;
    public static final int buttonFlash;
    public static final int buttonPanel = 2131297974;
    public static final int buttonReject;
    /**
     * Assigned 2131297976 later, just below center (2131297978); because it is not a constant it
     * cannot serve as a case label, so a switch over view ids needs an if chain to match it.
     */
    public static final int cameraPreview;
    public static final int center = 2131297978;
    /**
     * Gets 2131297984 in the static block, one below checkbox on the next line.
     */
    public static final int checkDoNotShow;
    public static final int checkbox = 2131297985;
    public static final int chronometer = 2131297987;
    public static final int container = 2131297991;
    public static final int content = 2131297992;
    public static final int contentPanel = 2131297993;
    public static final int coordinator = 2131297994;
    public static final int custom = 2131297995;
    public static final int customPanel = 2131297996;
    public static final int decor_content_parent = 2131297998;
    public static final int default_activity_button = 2131297999;
    public static final int design_bottom_sheet = 2131298000;
    public static final int design_menu_item_action_area = 2131298001;
    public static final int design_menu_item_action_area_stub = 2131298002;
    public static final int design_menu_item_text = 2131298003;
    public static final int design_navigation_view = 2131298004;
    public static final int edit_query = 2131298012;
    public static final int end = 2131298013;
    public static final int expand_activities_button = 2131298018;
    public static final int expanded_menu = 2131298019;
    public static final int fill = 2131298020;
    public static final int filled = 2131298023;
    public static final int fixed = 2131298037;
    public static final int forever = 2131298040;
    public static final int ghost_view = 2131298043;
    public static final int group_divider = 2131298045;
    public static final int home = 2131298057;
    public static final int icon = 2131298060;

    public static final int icon_group = 2131298061;
    public static final int image = 2131298064;
    public static final int imageBrightness = 2131298065;
    public static final int imageDarkness = 2131298066;
    /**
     * imageInstruction (2131298067) and imageZoom (2131298069) are filled in by the static block
     * and sit between imageDarkness (2131298066) and info (2131298070).
     */
    public static final int imageInstruction;
    public static final int imageZoom;
    public static final int info = 2131298070;
    public static final int italic = 2131298072;
    public static final int item_touch_helper_previous_elevation = 2131298073;
    public static final int labeled = 2131298074;
    public static final int largeLabel = 2131298075;
    /**
     * layoutSlider, layoutToolbarPreview and layoutView take 2131298076, 2131298078 and 2131298079
     * in the static block, interleaved with largeLabel (2131298075), layoutToolbar (2131298077)
     * and left (2131298082).
     */
    public static final int layoutSlider;
    public static final int layoutToolbar = 2131298077;
    public static final int layoutToolbarPreview;
    public static final int layoutView;
    public static final int left = 2131298082;
    public static final int limitLeft = 2131298084;
    public static final int limitRight = 2131298085;
    public static final int line1 = 2131298086;
    public static final int line3 = 2131298087;
    public static final int listMode = 2131298088;
    public static final int list_item = 2131298089;
    public static final int main_content = 2131298090;
    public static final int masked = 2131298094;

    /**
     * message is 2131298126, well above masked (2131298094); the values skip ranges, so adding one
     * to an id does not reliably give the next field.
     */
    public static final int message = 2131298126;
    public static final int mini = 2131298128;
    public static final int mtrl_child_content_container = 2131298171;
    
    public static final int mtrl_internal_children_alpha_tag = 2131298172;
    public static final int multiply = 2131298173;
    public static final int navigation_header_container = 2131298174;
    public static final int none = 2131298176;
    public static final int normal = 2131298177;
    public static final int notification_background = 2131298178;
    public static final int notification_main_column = 2131298179;
    public static final int notification_main_column_container = 2131298180;
    public static final int outline = 2131298181;
    public static final int parallax = 2131298184;
    public static final int parentPanel = 2131298186;
    public static final int parent_matrix = 2131298187;
    public static final int pin = 2131298189;
    /**
     * progressBar is set to 2131298190, between pin (2131298189) and progress_circular
     * (2131298191).
     */
    public static final int progressBar;
    public static final int progress_circular = 2131298191;
    public static final int progress_horizontal = 2131298192;
    public static final int radio = 2131298193;
    public static final int right = 2131298194;
    public static final int right_icon = 2131298195;
    public static final int right_side = 2131298196;
    public static final int save_image_matrix = 2131298199;
    public static final int save_non_transition_alpha = 2131298200;
    public static final int save_scale_type = 2131298201;
    public static final int screen = 2131298202;
    public static final int scrollIndicatorDown = 2131298204;
    public static final int scrollIndicatorUp = 2131298205;
    public static final int scrollView = 2131298206;
    public static final int scrollable = 2131298207;
    public static final int search_badge = 2131298208;
    public static final int search_bar = 2131298209;
    public static final int search_button = 2131298210;
    public static final int search_close_btn = 2131298211;
    public static final int search_edit_frame = 2131298212;
    public static final int search_go_btn = 2131298213;
    public static final int search_mag_icon = 2131298214;
    public static final int search_plate = 2131298215;
    public static final int search_src_text = 2131298216;
    public static final int search_voice_btn = 2131298217;
    public static final int select_dialog_listview = 2131298218;
    public static final int selected = 2131298219;
    public static final int shortcut = 2131298220;
    /**
     * sliderBrightness gets 2131298224 in the static block, just below smallLabel (2131298225).
     */
    public static final int sliderBrightness;
    public static final int smallLabel = 2131298225;
    public static final int snackbar_action = 2131298226;
    public static final int snackbar_text = 2131298227;
    public static final int spacer = 2131298230;
    public static final int split_action_bar = 2131298231;
    public static final int src_atop = 2131298234;
    public static final int src_in = 2131298235;
    public static final int src_over = 2131298236;
    public static final int start = 2131298238;
    public static final int stretch = 2131298240;
    public static final int submenuarrow = 2131298241;
    public static final int submit_area = 2131298242;
    /**
     * switchCameraMode gets 2131298243, between submit_area (2131298242) and tabMode (2131298244).
     */
    public static final int switchCameraMode;
    public static final int tabMode = 2131298244;
    public static final int tag_transition_group = 2131298250;
    public static final int tag_unhandled_key_event_manager = 2131298251;
    public static final int tag_unhandled_key_listeners = 2131298252;
    public static final int text = 2131298254;
    public static final int text2 = 2131298255;
    public static final int textSpacerNoButtons = 2131298256;
    public static final int textSpacerNoTitle = 2131298257;
    public static final int text_input_password_toggle = 2131298259;

    public static final int textinput_counter = 2131298260;
    public static final int textinput_error = 2131298261;
    public static final int textinput_helper_text = 2131298262;
    public static final int time = 2131298263;
    public static final int title = 2131298264;
    public static final int titleDividerNoCustom = 2131298265;
    public static final int title_template = 2131298266;
    /**
     * toolbar gets 2131298267, between title_template (2131298266) and top (2131298268);
     * layoutToolbar above is a separate constant field.
     */
    public static final int toolbar;
    public static final int top = 2131298268;
    public static final int topPanel = 2131298269;
    public static final int touch_outside = 2131298270;
    public static final int transition_current_scene = 2131298271;
    public static final int transition_layout_save = 2131298272;
    public static final int transition_position = 2131298273;
    public static final int transition_scene_layoutid_cache = 2131298274;
    public static final int transition_transform = 2131298275;
    public static final int uniform = 2131298276;
    public static final int unlabeled = 2131298277;
    public static final int up = 2131298278;
    public static final int view_offset_helper = 2131298282;
    public static final int visible = 2131298288;
    /**
     * Highest value in the class, 2131298292.
     */
    public static final int wrap_content = 2131298292;

    static {
        // Each blank final must be assigned exactly once here; dropping or duplicating an
        // assignment fails compilation, and the values are listed in rising order.
        buttonAccept = 2131297971;
        buttonContinue = 2131297972;
        buttonFlash = 2131297973;
        buttonReject = 2131297975;
        cameraPreview = 2131297976;
        checkDoNotShow = 2131297984;
        imageInstruction = 2131298067;
        imageZoom = 2131298069;
        layoutSlider = 2131298076;
        layoutToolbarPreview = 2131298078;
        layoutView = 2131298079;
        progressBar = 2131298190;
        sliderBrightness = 2131298224;
        switchCameraMode = 2131298243;
        // Last and largest block value; any reader of toolbar sees 2131298267 only after this
        // block has run, which the JVM guarantees before the first read.
        toolbar = 2131298267;
    }
    
    /**
     * Public no-argument constructor with an empty body; instances hold no fields, so every use
     * goes through the static members.
     */
    public ViewIds() {}
}
