package share.iklan;

public final class R {

    public static final class attr {
        public static final int ad_native_type = 2130968618;

        private attr() {
        }
    }

    public static final class color {
        public static final int gnt_ad_green = 2131099789;
        public static final int gnt_black = 2131099790;
        public static final int gnt_blue = 2131099791;
        public static final int gnt_gray = 2131099792;
        public static final int gnt_green = 2131099793;
        public static final int gnt_outline = 2131099794;
        public static final int gnt_red = 2131099795;
        public static final int gnt_test_background_color = 2131099796;
        public static final int gnt_test_background_color_2 = 2131099797;
        public static final int gnt_white = 2131099798;

        private color() {
        }
    }

    private R() {
    }

    public static final class dimen {
        public static final int gnt_ad_indicator_bar_height = 2131165389;
        public static final int gnt_ad_indicator_bottom_margin = 2131165390;
        public static final int gnt_ad_indicator_height = 2131165391;
        public static final int gnt_ad_indicator_text_size = 2131165392;
        public static final int gnt_ad_indicator_top_margin = 2131165393;
        public static final int gnt_ad_indicator_width = 2131165394;
        public static final int gnt_default_margin = 2131165395;
        public static final int gnt_media_view_weight = 2131165396;
        public static final int gnt_medium_cta_button_height = 2131165397;
        public static final int gnt_medium_template_bottom_weight = 2131165398;
        public static final int gnt_medium_template_top_weight = 2131165399;
        public static final int gnt_no_margin = 2131165400;
        public static final int gnt_no_size = 2131165401;
        public static final int gnt_small_cta_button_height = 2131165402;
        public static final int gnt_text_row_weight = 2131165403;
        public static final int gnt_text_size_large = 2131165404;
        public static final int gnt_text_size_small = 2131165405;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int gnt_outline_shape = 2131231020;
        public static final int gnt_rounded_corners_shape = 2131231021;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_notification_view = 2131361865;
        public static final int admob_native = 2131361871;
        public static final int advertiser_text_view = 2131361873;
        public static final int applovin_native = 2131361930;
        public static final int background = 2131361957;
        public static final int body = 2131361968;
        public static final int body_text_view = 2131361969;
        public static final int content = 2131362014;
        public static final int cta = 2131362026;
        public static final int cta_button = 2131362027;
        public static final int headline = 2131362118;
        public static final int icon = 2131362124;
        public static final int icon_image_view = 2131362126;
        public static final int media_view = 2131362199;
        public static final int media_view_container = 2131362200;
        public static final int middle = 2131362214;
        public static final int native_ad_view = 2131362250;
        public static final int options_view = 2131362278;
        public static final int primary = 2131362302;
        public static final int rating_bar = 2131362308;
        public static final int relative_banner = 2131362312;
        public static final int row_two = 2131362326;
        public static final int secondary = 2131362366;
        public static final int startapp_banner = 2131362404;
        public static final int startapp_native = 2131362405;
        public static final int text_view = 2131362442;
        public static final int title_text_view = 2131362457;

        private id() {
        }
    }

    public static final class layout {
        public static final int admob_native_staggered = 2131558435;
        public static final int admob_native_staggered_media_only = 2131558436;
        public static final int applovin_native_staggered = 2131558454;
        public static final int banner_unit = 2131558455;
        public static final int item_native_staggered = 2131558485;
        public static final int startapp_native_staggered = 2131558567;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int NativeAd_ad_native_type = 0;
        public static final int[] NativeAd = {R.attr.ad_native_type};

        private styleable() {
        }
    }
}
