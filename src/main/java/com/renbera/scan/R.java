package com.renbera.scan;

public final class R {
    private R() {}

    public static final class drawable {

        public static int mdscan_shape_stuff_reco_result_bg = 2131231636;

        public static int shape_common_shibie_bg             = 2131231751;

        private drawable() {}
    }

    public static final class id {

        public static int cdview                = 2131296462;
        public static int constraintLayout2     = 2131296506;
        public static int flContent             = 2131296646;
        public static int ivBack                = 2131296746;
        public static int ivPicture             = 2131296771;
        public static int llRecoResult          = 2131296814;
        public static int nsRecoResult          = 2131296941;
        public static int pb                    = 2131296977;

        /** 物品相似度列表*/
        public static int rvSimilar             = 2131297074;
        public static int tvCopy                = 2131297280;
        public static int tvRecognize           = 2131297321;
        public static int tvResult              = 2131297325;
        public static int tvShare               = 2131297331;
        public static int tvSimilar             = 2131297332;
        public static int tvStuffName           = 2131297338;
        public static int tvTitle               = 2131297342;

        private id() {}
    }

    public static final class layout {

        /***
         * 识别页面
         */
        public static int activity_recognize_layout             = 2131492921;

        /**物体识别结果*/
        public static int fragment_stuff_reco_result_mdscan     = 2131492993;

        /***
         * 文字识别结果
         */
        public static int fragment_text_reco_result_mdscan      = 2131492994;

        /***
         * 物品相似度
         */
        public static int item_stuff_similar                    = 2131493010;

        private layout() {}
    }

    public static final class mipmap {

        public static int btn_bg_bc_wzsb        = 2131689491;

        public static int btn_bg_fx             = 2131689492;

        public static int btn_bg_sb             = 2131689493;

        /***
         * 返回按钮
         */
        public static int icon_return           = 2131689539;

        private mipmap() {}
    }
}
