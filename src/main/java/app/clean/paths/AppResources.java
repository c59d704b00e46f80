package app.clean.paths;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name LayoutBinderMapper uses.
public final class AppResources {

    public static final class layout {
        public static final int activity_boost = R.layout.activity_boost;
        public static final int activity_clean_anim = R.layout.activity_clean_anim;
        public static final int activity_privacy_protection = R.layout.activity_privacy_protection;
        public static final int activity_reality = R.layout.activity_reality;
        public static final int dialog_permission = R.layout.dialog_permission;
        public static final int fragment_boost = R.layout.fragment_boost;
        public static final int fragment_clean_rubbish = R.layout.fragment_clean_rubbish;
        public static final int fragment_clean_speed = R.layout.fragment_clean_speed;
        public static final int fragment_cup_cool = R.layout.fragment_cup_cool;
        public static final int fragment_privacy_protection_result = R.layout.fragment_privacy_protection_result;
        public static final int fragment_reality = R.layout.fragment_reality;
        public static final int fragment_result_defaul = R.layout.fragment_result_defaul;
        public static final int fragment_save_battery = R.layout.fragment_save_battery;
        public static final int fragment_video = R.layout.fragment_video;
        public static final int fragment_wifi_boost = R.layout.fragment_wifi_boost;
        public static final int fragment_wx = R.layout.fragment_wx;
        public static final int item_junk = R.layout.item_junk;
        public static final int view_header = R.layout.view_header;
    }
}
