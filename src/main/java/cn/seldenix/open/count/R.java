package cn.seldenix.open.count;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int fade_in = 2130772041;
        public static int fade_out = 2130772042;
    }

    public static final class attr {
        private attr() {
        }

        public static int seekBarRotation = 2130969983;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131099685;
        public static int purple_200 = 2131100507;
        public static int purple_500 = 2131100508;
        public static int purple_700 = 2131100509;
        public static int teal_200 = 2131100528;
        public static int teal_700 = 2131100529;
        public static int white = 2131100549;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int dialog_width = 2131165334;
        public static int fab_margin = 2131165345;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int cover_pen_pen_icon = 2131231188;
        public static int cover_pen_pen_select_icon = 2131231189;
        public static int cover_pen_reset_btn = 2131231190;
        public static int cover_pen_reset_disabled_btn = 2131231191;
        public static int cover_pen_resume_disabled_btn = 2131231192;
        public static int cover_pen_resume_display_btn = 2131231193;
        public static int cover_pen_resume_revocation_btn = 2131231194;
        public static int cover_pen_revoke_disabled_btn = 2131231195;
        public static int cover_pen_revoke_display_btn = 2131231196;
        public static int cover_pen_rubber_icon = 2131231197;
        public static int cover_pen_rubber_select_icon = 2131231198;
        public static int cover_pen_slider = 2131231199;
        public static int dialog_loading_bg = 2131231211;
        public static int dialog_mask = 2131231212;
        public static int draw_wipe_bg = 2131231214;
        public static int draw_wipe_item_bg = 2131231215;
        public static int draw_wipe_item_normal = 2131231216;
        public static int draw_wipe_item_selected = 2131231217;
        public static int ic_launcher_background = 2131231256;
        public static int ic_launcher_foreground = 2131231257;
        public static int photo_distinguish_load = 2131231693;
        public static int point_color_select = 2131231697;
        public static int progressbar = 2131231701;
        public static int pt_camera_flash_bg = 2131231702;
        public static int pt_camera_seek_bg = 2131231703;
        public static int pt_camera_zoom_border = 2131231704;
        public static int quick_box_bg = 2131231705;
        public static int result_close_background = 2131231725;
        public static int result_restoration_icon = 2131231726;
        public static int seek_progress = 2131231730;
        public static int seek_progress_width = 2131231731;
        public static int seek_thumb = 2131231732;
        public static int seek_thumb_white = 2131231733;
        public static int seekbar_progress_drawable = 2131231734;
        public static int transparent = 2131231804;
    }

    public static final class id {
        private id() {
        }

        public static int CW270 = 2131296260;
        public static int CW90 = 2131296261;
        public static int backAction = 2131296386;
        public static int boxLayout = 2131296408;
        public static int cameraAction = 2131296450;
        public static int cameraLayout = 2131296451;
        public static int cameraView = 2131296452;
        public static int cameraZoom = 2131296453;
        public static int circleNumberStyle = 2131296474;
        public static int circleStyle = 2131296475;
        public static int closeAction = 2131296487;
        public static int closeActionImage = 2131296488;
        public static int closeFlashAction = 2131296489;
        public static int completedAction = 2131296496;
        public static int count = 2131296517;
        public static int countResultView = 2131296518;
        public static int coverAlphaAction = 2131296520;
        public static int coverAlphaSeekbar = 2131296521;
        public static int coverAlphaSeekbarLayout = 2131296522;
        public static int coverPaintAction = 2131296523;
        public static int coverPaintView = 2131296524;
        public static int cover_alpha_minus = 2131296525;
        public static int cover_alpha_plus = 2131296526;
        public static int cover_alpha_seekbar = 2131296527;
        public static int dismiss = 2131296565;
        public static int dismissAction = 2131296566;
        public static int distinguishAction = 2131296567;
        public static int dotAlphaAction = 2131296569;
        public static int dotAlphaSeekbar = 2131296570;
        public static int dotAlphaSeekbarLayout = 2131296571;
        public static int dotSizeAction = 2131296572;
        public static int dotSizeSeekbar = 2131296573;
        public static int dotSizeSeekbarLayout = 2131296574;

        public static int dot_alpha_minus = 2131296575;
        public static int dot_alpha_plus = 2131296576;
        public static int dot_size_minus = 2131296577;
        public static int dot_size_plus = 2131296578;
        public static int dot_size_seekbar = 2131296579;

        public static int drawAction = 2131296591;
        public static int drawActionIcon = 2131296592;
        public static int drawActionText = 2131296593;
        public static int editResultLayout = 2131296607;
        public static int editStyleAction = 2131296608;
        public static int focusView = 2131296654;

        public static int helpAction = 2131296682;

        public static int ignoreLoading = 2131296697;
        public static int imagePickerAction = 2131296700;
        public static int loadingBgView = 2131296818;
        public static int loadingProgress = 2131296819;
        public static int loadingText = 2131296820;
        public static int loadingView = 2131296821;

        public static int mainBodyBox = 2131296830;

        public static int openFlashAction = 2131296949;

        public static int pointStyles = 2131296997;

        public static int previewView = 2131297007;

        public static int quickBox = 2131297016;

        public static int rectangleNumberStyle = 2131297039;
        public static int rectangleStyle = 2131297040;
        public static int reset = 2131297045;
        public static int resetAction = 2131297046;
        public static int resetPointsAction = 2131297047;
        public static int retakeAction = 2131297048;
        public static int revokeAction = 2131297050;

        public static int seekbar = 2131297107;
        public static int seekbarLayout = 2131297108;

        public static int takePicture = 2131297199;

        public static int titleBar = 2131297226;

        public static int videoView = 2131297502;

        public static int wipeAction = 2131297525;
        public static int wipeActionIcon = 2131297526;
        public static int wipeActionText = 2131297527;
        public static int withdrawAction = 2131297530;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_pt_camera = 2131492917;
        public static int activity_pt_count_result = 2131492918;
        public static int activity_pt_cover_paint = 2131492919;
        public static int activity_pt_main_body = 2131492920;


        public static int dialog_edit_result_style = 2131492970;
        public static int dialog_pt_cover_pen_help = 2131492982;
        public static int dialog_pt_loading = 2131492983;

        public static int layout_camera_preview = 2131493108;

    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int back_icon = 2131689487;
        public static int close_windows = 2131689495;
        public static int com_last_step_icon = 2131689496;
        public static int cover_pen_btn = 2131689497;
        public static int cover_pen_close_icon = 2131689498;
        public static int cover_pen_confirm_icon = 2131689499;
        public static int cover_pen_help_icon = 2131689500;
        public static int distinguish_distinguish_btn = 2131689501;
        public static int home_focusing = 2131689504;
        public static int home_focusing_brightness = 2131689505;

        public static int ic_launcher = 2131689509;

        public static int ic_launcher_round = 2131689512;

        public static int identification_results_edit_pellucidity_icon = 2131689551;
        public static int identification_results_edit_size_icon = 2131689552;
        public static int identification_results_pellucidity_icon = 2131689553;

        public static int loading_bottom_color = 2131689620;
        public static int loading_pure_color = 2131689621;

        public static int photo_album_btn = 2131689622;
        public static int photo_cover_pen_icon = 2131689623;
        public static int photo_drag_left_btn = 2131689624;
        public static int photo_drag_lower_left_btn = 2131689625;
        public static int photo_drag_lower_right_btn = 2131689626;
        public static int photo_drag_upper_btn = 2131689627;
        public static int photo_drag_upper_left_btn = 2131689628;
        public static int photo_drag_upper_right_btn = 2131689629;
        public static int photo_flashbulb_off_icon = 2131689630;
        public static int photo_photograph_btn = 2131689631;
        public static int photo_photograph_ok_btn = 2131689632;
        public static int photo_slider = 2131689633;
        public static int photograph_album_icon = 2131689634;
        public static int photograph_flashbulb_off_icon = 2131689635;
        public static int photograph_flashbulb_on_icon = 2131689636;
        public static int photograph_other_icon = 2131689637;
        public static int photograph_photograph_icon = 2131689638;
        public static int photograph_return_icon = 2131689639;
        public static int photograph_slider_btn = 2131689640;

        public static int recognition_btn = 2131689655;
        public static int refresh = 2131689656;
        public static int rephotography_btn = 2131689657;

        public static int result_basics_circular_number_style = 2131689658;
        public static int result_basics_circular_style = 2131689659;
        public static int result_basics_rectangle_numbur_style = 2131689660;
        public static int result_basics_rectangle_style = 2131689661;
        public static int result_edit_style = 2131689662;
        public static int result_edit_style_icon = 2131689663;
        public static int result_photograph_icon = 2131689664;
        public static int result_restoration_icon = 2131689665;
        public static int result_retake_icon = 2131689666;
        public static int result_style_minus_sign = 2131689667;
        public static int result_style_plus_sign = 2131689668;
        public static int result_style_reset = 2131689669;

        public static int transcoding_off_icon = 2131689677;
    }

    public static final class raw {
        private raw() {
        }

        public static int cover_pen = 2131820546;
    }

    public static final class string {
        private string() {
        }

        public static int action_settings = 2131886119;

        public static int app_name = 2131886124;

        public static int first_fragment_label = 2131886242;

        public static int hello_first_fragment = 2131886264;
        public static int hello_second_fragment = 2131886265;

        public static int next = 2131886787;

        public static int previous = 2131886863;

        public static int second_fragment_label = 2131886882;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_Pengtucountsdkandroid = 2131952339;
        public static int Theme_Pengtucountsdkandroid_AppBarOverlay = 2131952340;
        public static int Theme_Pengtucountsdkandroid_NoActionBar = 2131952341;
        public static int Theme_Pengtucountsdkandroid_NoActionBar_Fade = 2131952342;
        public static int Theme_Pengtucountsdkandroid_PopupOverlay = 2131952343;
        public static int fadeAnim = 2131952855;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] VerticalSeekBar = {2130969983};
        public static int VerticalSeekBar_seekBarRotation = 0;
    }

    public static final class xml {
        private xml() {
        }

        public static int count_file_paths = 2132082692;
    }
}
