package share.core;

public final class R {

    public static final class dimen {
        public static final int font_10 = 2131165380;
        public static final int font_12 = 2131165381;
        public static final int font_14 = 2131165382;
        public static final int font_16 = 2131165383;
        public static final int font_18 = 2131165384;
        public static final int font_20 = 2131165385;
        public static final int font_22 = 2131165386;
        public static final int font_24 = 2131165387;
        public static final int font_28 = 2131165388;
        public static final int space_1 = 2131166026;
        public static final int space_100 = 2131166027;
        public static final int space_12 = 2131166028;
        public static final int space_16 = 2131166029;
        public static final int space_2 = 2131166030;
        public static final int space_20 = 2131166031;
        public static final int space_24 = 2131166032;
        public static final int space_28 = 2131166033;
        public static final int space_32 = 2131166034;
        public static final int space_4 = 2131166035;
        public static final int space_40 = 2131166036;
        public static final int space_48 = 2131166037;
        public static final int space_56 = 2131166038;
        public static final int space_60 = 2131166039;
        public static final int space_72 = 2131166040;
        public static final int space_8 = 2131166041;
        public static final int space_80 = 2131166042;
        private dimen() {
        }
    }

    private R() {
    }

    public static final class drawable {
        public static final int bg_round = 2131230986;
        public static final int close = 2131230995;
        public static final int gnt_outline_shape = 2131231020;
        public static final int gnt_rounded_corners_shape = 2131231021;
        public static final int ic_back = 2131231025;
        public static final int ic_baseline_nights_stay_24 = 2131231029;
        public static final int ic_baseline_share_24 = 2131231030;
        public static final int ic_baseline_wb_sunny_24 = 2131231031;
        public static final int ic_check = 2131231038;
        public static final int ic_menu = 2131231052;
        public static final int ic_picture_download = 2131231060;
        public static final int ic_picture_favorite = 2131231061;
        public static final int ic_transparent = 2131231064;
        public static final int other = 2131231137;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_black = 2131296256;
        public static final int roboto_black_italic = 2131296257;
        public static final int roboto_bold = 2131296258;
        public static final int roboto_bold_italic = 2131296259;
        public static final int roboto_font = 2131296260;
        public static final int roboto_italic = 2131296261;
        public static final int roboto_light = 2131296262;
        public static final int roboto_light_italic = 2131296263;
        public static final int roboto_medium = 2131296264;
        public static final int roboto_medium_italic = 2131296265;
        public static final int roboto_regular = 2131296267;
        public static final int roboto_thin = 2131296268;
        public static final int roboto_thin_italic = 2131296269;

        private font() {
        }
    }

    public static final class layout {
        public static final int activity_web = 2131558433;

        private layout() {
        }
    }

    public static final class id {
        public static final int toolbar = 2131362460;
        public static final int web = 2131362510;

        private id() {
        }
    }
}
