package org.ixdavex.privacyfriendlycameraruler;

public final class R {
    private R() {
    }

    public static final class array {
        public static int array_dot_active = 2130903040;
        public static int array_dot_inactive = 2130903041;
        public static int pref_leftruler_entries = 2130903044;
        public static int pref_leftruler_evs = 2130903045;
        public static int pref_rightruler_entries = 2130903046;
        public static int pref_rightruler_evs = 2130903047;
        public static int pref_type_selection_entries = 2130903048;
        public static int pref_type_selection_evs = 2130903049;
        public static int pref_uom_entries = 2130903050;
        public static int pref_uom_evs = 2130903051;

        private array() {
        }
    }

    public static final class attr {
        public static int ixdavexLogoDrawable = 2130969980;

        private attr() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099717;
        public static int colorPrimary = 2131099720;
        public static int colorPrimaryDark = 2131099721;
        public static int darkblue = 2131099727;
        public static int dot_dark_screen = 2131099787;
        public static int dot_light_screen = 2131099788;
        public static int green = 2131099802;
        public static int lightblue = 2131099819;
        public static int middleblue = 2131100426;
        public static int red = 2131100510;
        public static int white = 2131100549;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int desc_padding = 2131165285;
        public static int dots_height = 2131165340;
        public static int dots_margin_bottom = 2131165341;
        public static int fab_margin = 2131165345;
        public static int img_width_height = 2131165363;
        public static int nav_header_height = 2131165998;
        public static int slide_desc = 2131166029;
        public static int slide_title = 2131166030;
        public static int tutorial_img_width_height = 2131166043;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int button_normal = 2131231181;
        public static int ic_checkmark = 2131231246;
        public static int ic_circle = 2131231247;
        public static int ic_line = 2131231259;
        public static int ic_menu_camera = 2131231263;
        public static int ic_menu_help = 2131231264;
        public static int ic_menu_info = 2131231265;
        public static int ic_menu_manage = 2131231266;
        public static int ic_menu_ruler = 2131231267;
        public static int ic_menu_settings = 2131231268;
        public static int ic_menu_tutorial = 2131231269;
        public static int ic_photo_black_24dp = 2131231275;
        public static int ic_photo_camera_black_24dp = 2131231276;
        public static int ic_tetragon = 2131231289;
        public static int ic_triangle = 2131231290;
        public static int privacyfriendlyappslogo = 2131231699;
        public static int ixdavex_logo_black = 2131231727;
        public static int ixdavex_logo_blau_blau = 2131231728;
        public static int ixdavex_logo_white = 2131231729;
        public static int splash_screen = 2131231800;
        public static int tutorial1 = 2131231824;
        public static int tutorial2 = 2131231825;
        public static int tutorial3 = 2131231826;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_calibration = 2131296322;
        public static int action_resetcalibration = 2131296332;
        public static int btn_next = 2131296428;
        public static int btn_skip = 2131296432;
        public static int camera_button_label = 2131296454;
        public static int camera_gallery_choice_text = 2131296455;
        public static int camera_ruler_layout = 2131296456;
        public static int confirmButton = 2131296500;
        public static int confirm_reference = 2131296502;
        public static int drawer_layout = 2131296595;
        public static int edit_cancel_button = 2131296610;
        public static int edit_confirm_button = 2131296611;
        public static int edit_delete_button = 2131296612;
        public static int from_camera_button = 2131296657;
        public static int from_gallery_button = 2131296658;
        public static int gallery_button_label = 2131296664;
        public static int help_fragment = 2131296683;
        public static int inchRadioButton = 2131296723;
        public static int input = 2131296729;
        public static int layoutDots = 2131296793;
        public static int line = 2131296804;
        public static int main_content = 2131296831;
        public static int name_input = 2131296905;
        public static int nav_camera = 2131296906;
        public static int nav_group_main = 2131296907;
        public static int nav_group_manage = 2131296908;
        public static int nav_help = 2131296909;
        public static int nav_ruler = 2131296910;
        public static int nav_settings = 2131296911;
        public static int nav_view = 2131296913;
        public static int new_circle_fab = 2131296926;
        public static int new_line_fab = 2131296927;
        public static int new_measure_fam = 2131296928;
        public static int new_tetragon_fab = 2131296929;
        public static int new_triangle_fab = 2131296930;
        public static int pictureView = 2131296990;
        public static int rdbtn_circle = 2131297035;
        public static int rdbtn_line = 2131297036;
        public static int rdbtn_tetragon = 2131297037;
        public static int ruler_content = 2131297067;
        public static int set_left_cm = 2131297115;
        public static int set_left_degree = 2131297116;
        public static int set_left_inch = 2131297117;
        public static int set_left_off = 2131297118;
        public static int set_left_radian = 2131297119;
        public static int set_right_cm = 2131297120;
        public static int set_right_inch = 2131297121;
        public static int set_right_off = 2131297122;
        public static int settings_fragment = 2131297123;
        public static int shape_rdbtn_group = 2131297124;
        public static int size_discription = 2131297132;
        public static int size_input = 2131297133;
        public static int toolbar = 2131297233;
        public static int units = 2131297490;
        public static int view_pager = 2131297512;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_calibration = 2131492895;
        public static int activity_camera = 2131492896;
        public static int activity_help = 2131492903;
        public static int activity_main = 2131492908;
        public static int activity_ruler = 2131492923;
        public static int activity_settings = 2131492924;
        public static int activity_tutorial = 2131492930;
        public static int app_bar_main = 2131492936;
        public static int content_main = 2131492944;
        public static int edit_dialog = 2131492985;
        public static int toolbar = 2131493227;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131623936;
        public static int ruler_action_menu = 2131623939;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_drawer = 2131689508;
        public static int ic_launcher = 2131689509;
        public static int ic_launcher_adaptive_back = 2131689510;
        public static int ic_launcher_adaptive_fore = 2131689511;
        public static int ic_splash = 2131689513;
        public static int launchericon_tapemeasure = 2131689611;
        public static int launchericon_tapemeasure_mpfa = 2131689612;
        public static int splash_icon = 2131689673;

        private mipmap() {
        }
    }

    public static final class string {
        public static int a0_paper = 2131886080;
        public static int a1_paper = 2131886081;
        public static int a2_paper = 2131886082;
        public static int a3_paper = 2131886083;
        public static int a4_paper = 2131886084;
        public static int a5_paper = 2131886085;
        public static int a6_paper = 2131886086;
        public static int action_calibration = 2131886114;
        public static int action_camera = 2131886115;
        public static int action_help = 2131886116;
        public static int action_reset_calibration = 2131886117;
        public static int action_ruler = 2131886118;
        public static int action_settings = 2131886119;
        public static int action_tutorial = 2131886120;
        public static int app_name = 2131886124;
        public static int app_name_long = 2131886125;
        public static int area = 2131886127;
        public static int calibrate = 2131886137;
        public static int calibrateConfirmButton = 2131886138;
        public static int calibrationDone = 2131886145;
        public static int calibrationInch = 2131886146;
        public static int calibrationMM = 2131886147;
        public static int calibrationWarning = 2131886148;
        public static int camera_crash = 2131886157;
        public static int camera_ruler = 2131886159;
        public static int camera_ruler_settings = 2131886160;
        public static int cancel = 2131886184;
        public static int category_eu_coins = 2131886186;
        public static int category_eu_notes = 2131886187;
        public static int category_iso216_paper = 2131886188;
        public static int category_pound_coins = 2131886189;
        public static int category_pound_notes = 2131886190;
        public static int category_rub_coins = 2131886191;
        public static int category_rub_notes = 2131886192;
        public static int category_sek_coins = 2131886193;
        public static int category_sek_notes = 2131886194;
        public static int category_us_coins = 2131886195;
        public static int category_us_notes = 2131886196;
        public static int category_us_paper = 2131886197;
        public static int category_yen_coins = 2131886198;
        public static int category_yen_notes = 2131886199;
        public static int confirm_reference = 2131886207;
        public static int delete = 2131886215;
        public static int description_camera_gallery = 2131886216;
        public static int diameter = 2131886217;
        public static int edit_circle = 2131886219;
        public static int edit_dialog_title = 2131886220;
        public static int edit_line = 2131886221;
        public static int edit_name = 2131886222;
        public static int edit_shape = 2131886223;
        public static int edit_size = 2131886224;
        public static int edit_tetragon = 2131886225;
        public static int fifty_euro_cent_coin = 2131886233;
        public static int fifty_euro_note = 2131886234;
        public static int fifty_kopeyka_coin = 2131886235;
        public static int fifty_krona_note = 2131886236;
        public static int fifty_pence_coin = 2131886237;
        public static int fifty_pound_note = 2131886238;
        public static int fifty_ruble_note = 2131886239;
        public static int fifty_usd_cent_coin = 2131886240;
        public static int fifty_yen_coin = 2131886241;
        public static int five_euro_cent_coin = 2131886243;
        public static int five_euro_note = 2131886244;
        public static int five_hundred_euro_note = 2131886245;
        public static int five_hundred_krona_note = 2131886246;
        public static int five_hundred_ruble_note = 2131886247;
        public static int five_hundred_yen_coin = 2131886248;
        public static int five_krona_coin = 2131886249;
        public static int five_pence_coin = 2131886250;
        public static int five_pound_note = 2131886251;
        public static int five_ruble_coin = 2131886252;
        public static int five_thousand_ruble_note = 2131886253;
        public static int five_thousand_yen_note = 2131886254;
        public static int five_yen_coin = 2131886255;
        public static int from_camera = 2131886256;
        public static int from_gallery = 2131886257;
        public static int gallery_crash = 2131886258;
        public static int gb_penny_coin = 2131886259;
        public static int government_legal_paper = 2131886261;
        public static int government_letter_paper = 2131886262;
        public static int headingEnter = 2131886263;
        public static int help = 2131886266;
        public static int help_angles = 2131886267;
        public static int help_calibration = 2131886268;
        public static int help_camera_ruler1 = 2131886269;
        public static int help_camera_ruler2 = 2131886270;
        public static int help_camera_ruler3 = 2131886271;
        public static int help_camera_ruler_heading = 2131886272;
        public static int help_category_calibration = 2131886273;
        public static int help_category_options = 2131886274;
        public static int help_disclaimer = 2131886275;
        public static int help_intro = 2131886276;
        public static int help_overview_heading = 2131886277;
        public static int help_permission = 2131886278;
        public static int help_permission_answer = 2131886279;
        public static int help_privacy_heading = 2131886280;
        public static int help_ref_types = 2131886281;
        public static int help_units = 2131886282;
        public static int help_uom = 2131886283;
        public static int hundred_euro_note = 2131886285;
        public static int hundred_krona_note = 2131886286;
        public static int hundred_ruble_note = 2131886287;
        public static int hundred_yen_coin = 2131886288;
        public static int junior_legal_paper = 2131886297;
        public static int ledger_paper = 2131886598;
        public static int legal_paper = 2131886599;
        public static int length = 2131886600;
        public static int letter_paper = 2131886601;
        public static int list_item = 2131886602;
        public static int measureLine = 2131886710;
        public static int measureLineHeading = 2131886711;
        public static int measurement_phase_title = 2131886712;
        public static int memo_paper = 2131886715;
        public static int navigation_drawer_close = 2131886779;
        public static int navigation_drawer_open = 2131886780;
        public static int new_circle = 2131886782;
        public static int new_line = 2131886783;
        public static int new_tetragon = 2131886785;
        public static int new_triangle = 2131886786;
        public static int next = 2131886787;
        public static int noInput = 2131886789;
        public static int okay = 2131886798;
        public static int one_euro_cent_coin = 2131886799;
        public static int one_euro_coin = 2131886800;
        public static int one_krona_coin = 2131886801;
        public static int one_pound_coin = 2131886802;
        public static int one_ruble_coin = 2131886803;
        public static int one_yen_coin = 2131886804;
        public static int pref_angles_summary = 2131886833;
        public static int pref_calibration_summary = 2131886834;
        public static int pref_disclaimer_summary = 2131886835;
        public static int pref_leftruler = 2131886836;
        public static int pref_leftruler_default = 2131886837;
        public static int pref_leftruler_verbose = 2131886838;
        public static int pref_ref_editor_summary = 2131886839;
        public static int pref_ref_types_summary = 2131886840;
        public static int pref_rightruler = 2131886841;
        public static int pref_rightruler_default = 2131886842;
        public static int pref_rightruler_verbose = 2131886843;
        public static int pref_ruler = 2131886844;
        public static int pref_type_selection = 2131886845;
        public static int pref_type_selection_summary = 2131886846;
        public static int pref_type_selection_verbose = 2131886847;
        public static int pref_units_of_measurement = 2131886848;
        public static int pref_units_summary = 2131886849;
        public static int pref_uom_default = 2131886850;
        public static int pref_uom_summary = 2131886851;
        public static int pref_uom_verbose = 2131886852;
        public static int reference_phase_title = 2131886869;
        public static int reference_self_intersecting = 2131886870;
        public static int ruler_cm = 2131886872;
        public static int ruler_degree = 2131886873;
        public static int ruler_inch = 2131886874;
        public static int ruler_off = 2131886875;
        public static int ruler_radian = 2131886876;
        public static int screen_ruler = 2131886877;
        public static int select_image_from_gallery = 2131886886;
        public static int self_intersection_warning = 2131886894;
        public static int skip = 2131886902;
        public static int slide1_heading = 2131886903;
        public static int slide1_text = 2131886904;
        public static int slide2_heading = 2131886905;
        public static int slide2_text = 2131886906;
        public static int slide3_heading = 2131886907;
        public static int slide3_text = 2131886908;
        public static int tabloid_paper = 2131886916;
        public static int ten_euro_cent_coin = 2131886918;
        public static int ten_euro_note = 2131886919;
        public static int ten_kopeyka_coin = 2131886920;
        public static int ten_krona_coin = 2131886921;
        public static int ten_pence_coin = 2131886922;
        public static int ten_pound_note = 2131886923;
        public static int ten_ruble_coin = 2131886924;
        public static int ten_thousand_yen_note = 2131886925;
        public static int ten_yen_coin = 2131886926;
        public static int thousand_krona_note = 2131886927;
        public static int thousand_ruble_note = 2131886928;
        public static int thousand_yen_note = 2131886929;
        public static int title_activity_ref_viewer = 2131886933;
        public static int title_activity_settings = 2131886934;
        public static int toast_delete_done = 2131886935;
        public static int toast_edit_done = 2131886936;
        public static int toast_input_failure = 2131886937;
        public static int twenty_euro_cent_coin = 2131886990;
        public static int twenty_euro_note = 2131886991;
        public static int twenty_krona_note = 2131886992;
        public static int twenty_pence_coin = 2131886993;
        public static int twenty_pound_note = 2131886994;
        public static int two_euro_cent_coin = 2131886995;
        public static int two_euro_coin = 2131886996;
        public static int two_hundred_euro_note = 2131886997;
        public static int two_hundred_krona_note = 2131886998;
        public static int two_krona_coin = 2131886999;
        public static int two_pence_coin = 2131887000;
        public static int two_pound_coin = 2131887001;
        public static int two_ruble_coin = 2131887002;
        public static int two_thousand_yen_note = 2131887003;
        public static int units_imperial = 2131887004;
        public static int units_si = 2131887005;
        public static int us_dime_coin = 2131887006;
        public static int us_dollar_coin = 2131887007;
        public static int us_dollar_note = 2131887008;
        public static int us_nickel_coin = 2131887009;
        public static int us_penny_coin = 2131887010;
        public static int us_quarter_coin = 2131887011;
        public static int view_help = 2131887018;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951629;
        public static int AppTheme_AppBarOverlay = 2131951630;
        public static int AppTheme_NoActionBar = 2131951631;
        public static int AppTheme_PopupOverlay = 2131951633;
        public static int SplashTheme = 2131952103;

        private style() {
        }
    }

    public static final class styleable {
        public static int AppTheme_ixdavexLogoDrawable = 0;
        public static int[] AppTheme = {2130969980};

        private styleable() {
        }
    }

    public static final class xml {
        public static int help = 2132082696;
        public static int pref_general = 2132082700;
        public static int provider_paths = 2132082702;

        private xml() {
        }
    }

}
