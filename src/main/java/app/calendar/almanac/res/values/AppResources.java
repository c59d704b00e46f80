package app.calendar.almanac.res.values;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name the good-day finder uses; its primary colour is the finder's red.
public final class AppResources {

    public static final class color {
        public static final int colorPrimary = R.color.common_red_D2413E;
        public static final int common_red_D2413E = R.color.common_red_D2413E;
        public static final int common_red_B83333 = R.color.common_red_B83333;
        public static final int common_purple_475D9A = R.color.common_purple_475D9A;
        public static final int common_purple_3A4E89 = R.color.common_purple_3A4E89;
        public static final int common_white = R.color.common_white;
        public static final int common_white_0_6 = R.color.common_white_0_6;
        public static final int common_highlight_text_color = R.color.common_highlight_text_color;
        public static final int common_gray_666666 = R.color.common_gray_666666;
    }

    public static final class drawable {
        public static final int cpcodbqaeaf = R.drawable.cpcodbqaeaf;
        public static final int cpcodbqaejf = R.drawable.cpcodbqaejf;
        public static final int cpcodbqaefz = R.drawable.cpcodbqaefz;
        public static final int cpcodbqadwa = R.drawable.cpcodbqadwa;
        public static final int cpcodbqacaz = R.drawable.cpcodbqacaz;
        public static final int cpcodbqacjd = R.drawable.cpcodbqacjd;
        public static final int cpcodbqadvy = R.drawable.cpcodbqadvy;
        public static final int cpcodbqaddy = R.drawable.cpcodbqaddy;
    }

    public static final class layout {
        public static final int cpcoleaecy = R.layout.cpcoleaecy;
        public static final int cpcoleadws = R.layout.cpcoleadws;
        public static final int cpcoleadyg = R.layout.cpcoleadyg;
    }

    public static final class id {
        public static final int rl_blur_bg = R.id.rl_blur_bg;
        public static final int iv_blur_bg = R.id.iv_blur_bg;
        public static final int rl_real_container = R.id.rl_real_container;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_week = R.id.tv_week;
        public static final int tv_lunar_date = R.id.tv_lunar_date;
        public static final int tv_distance_to_today = R.id.tv_distance_to_today;
        public static final int tv_lunar_desc = R.id.tv_lunar_desc;
        public static final int tv_zhishen = R.id.tv_zhishen;
        public static final int tv_shiershen = R.id.tv_shiershen;
        public static final int tv_xingsu = R.id.tv_xingsu;
        public static final int tv_good_time = R.id.tv_good_time;
        public static final int rv_good_time = R.id.rv_good_time;
        public static final int ll_good_time = R.id.ll_good_time;
        public static final int iv_time_none = R.id.iv_time_none;
        public static final int ll_container = R.id.ll_container;
        public static final int text = R.id.text;
        public static final int iv_icon = R.id.iv_icon;
        public static final int tv_key_name = R.id.tv_key_name;
    }

    public static final class string {
        public static final int almanac_lunar_month_day = R.string.almanac_lunar_month_day;
        public static final int almanac_suit_avoid_suit = R.string.almanac_suit_avoid_suit;
        public static final int good_day_recommend = R.string.good_day_recommend;
        public static final int home_title_bar_title = R.string.home_title_bar_title;
        public static final int suitable_avoid_reward_btn_text = R.string.suitable_avoid_reward_btn_text;
        public static final int suitable_avoid_good_time = R.string.suitable_avoid_good_time;
        public static final int suitable_avoid_bad_time = R.string.suitable_avoid_bad_time;
        public static final int suitable_avoid_good_time_detail = R.string.suitable_avoid_good_time_detail;
        public static final int suitable_avoid_detail_month = R.string.suitable_avoid_detail_month;
        public static final int suitable_avoid_detail_item_lunar_desc = R.string.suitable_avoid_detail_item_lunar_desc;
        public static final int suitable_avoid_detail_zhishen = R.string.suitable_avoid_detail_zhishen;
        public static final int suitable_avoid_detail_shiershen = R.string.suitable_avoid_detail_shiershen;
        public static final int suitable_avoid_detail_xingsu = R.string.suitable_avoid_detail_xingsu;
        public static final int suitable_avoid_detail_zhushibuyi = R.string.suitable_avoid_detail_zhushibuyi;
        public static final int suitable_avoid_detail_yushiwuqu = R.string.suitable_avoid_detail_yushiwuqu;
        public static final int suitable_avoid_detail_suitable_day_count_3 = R.string.suitable_avoid_detail_suitable_day_count_3;
        public static final int suitable_avoid_detail_suitable_day_count_4 = R.string.suitable_avoid_detail_suitable_day_count_4;
        public static final int suitable_avoid_detail_suitable_day_empty_3 = R.string.suitable_avoid_detail_suitable_day_empty_3;
        public static final int suitable_avoid_detail_suitable_day_empty_4 = R.string.suitable_avoid_detail_suitable_day_empty_4;
        public static final int suitable_avoid_detail_avoid_day_count_3 = R.string.suitable_avoid_detail_avoid_day_count_3;
        public static final int suitable_avoid_detail_avoid_day_count_4 = R.string.suitable_avoid_detail_avoid_day_count_4;
        public static final int suitable_avoid_detail_avoid_day_empty_3 = R.string.suitable_avoid_detail_avoid_day_empty_3;
    }
}
