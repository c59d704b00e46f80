package app.binding;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name CleanTabView and CleanFeature use.
public final class AppResources {

    public static final class layout {
        public static final int view_clean_tab = R.layout.view_clean_tab;
    }

    public static final class id {
        public static final int view_Animation1 = R.id.view_Animation1;
        public static final int view_Animation2 = R.id.view_Animation2;
        public static final int view_Animation3 = R.id.view_Animation3;
        public static final int view_CleanSize = R.id.view_CleanSize;
        public static final int view_CleanInfo = R.id.view_CleanInfo;
    }

    public static final class drawable {
        public static final int ic_garbage = R.drawable.ic_garbage;
        public static final int ic_memory_speed = R.drawable.ic_memory_speed;
        public static final int ic_privacy_protect = R.drawable.ic_privacy_protect;
        public static final int ic_wx_clean = R.drawable.ic_wx_clean;
        public static final int ic_short_video = R.drawable.ic_short_video;
        public static final int ic_cpu_cool = R.drawable.ic_cpu_cool;
        public static final int ic_wifi_speed = R.drawable.ic_wifi_speed;
        public static final int ic_battery = R.drawable.ic_battery;
    }
}
