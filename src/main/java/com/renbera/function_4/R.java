package com.renbera.function_4;

public final class R {
    private R() {}

    public static final class id {
        public static int compass_servant           = 2131296495;
        public static int control_layout            = 2131296514;
        public static int decibel_text              = 2131296541;
        public static int start_stop_button         = 2131297165;

        private id() {}
    }

    public static final class layout {
        public static int activity_decibel_layout   = 2131492899;

        private layout() {}
    }
}
