package app.core.res;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name the app.media classes, the 15-day chart and the hour row use.
public final class AppResources {

    public static final class layout {
        public static final int layout_action_bar = R.layout.layout_action_bar;
        public static final int cpcoleaevc = R.layout.cpcoleaevc;
    }

    public static final class drawable {
        public static final int ic_sun = R.drawable.ic_sun;
        public static final int ic_aqi_logo = R.drawable.ic_aqi_logo;
    }

    public static final class mipmap {
        public static final int nine_patch_bg = R.mipmap.nine_patch_bg;
    }

    public static final class color {
        public static final int colorWhite = android.R.color.white;
        public static final int colorWhite_alp5 = R.color.colorWhite_alp5;
        public static final int colorWhite_alp4 = R.color.widgets_white_alp4;
        public static final int colorBlack = R.color.widgets_black;
        public static final int colorBlack_alp4 = R.color.widgets_black_alp4;
        public static final int colorGray_alp1 = R.color.widgets_gray_alp1;
        public static final int colorGray_alp2 = R.color.widgets_gray_alp2;
    }

    public static final class dimen {
        public static final int text_size_txt_big = R.dimen.text_size_txt_big;
        public static final int text_size_14 = R.dimen.widgets_text_14;
        public static final int text_size_12 = R.dimen.widgets_text_12;
    }

    public static final class id {
        public static final int view_VideoDisplay = R.id.view_VideoDisplay;
        public static final int view_VidoThum = R.id.view_VidoThum;
    }
}
