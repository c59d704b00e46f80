package app.res;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name the native ad item and its view factories (app.ui.nativead.AdItemView,
// AdIconViewFactory, NativeAdViewFactory, AdElementItemLayout) use.
public final class ResourceIds {

    public static final class id {
        public static final int x2c_rootview_width = R.id.x2c_rootview_width;
        public static final int x2c_rootview_height = R.id.x2c_rootview_height;
        public static final int layout_element_ad_item = R.id.layout_element_ad_item;
        public static final int element_iv_icon = R.id.element_iv_icon;
        public static final int element_tv_desc = R.id.element_tv_desc;
        public static final int element_layout_qq_ad_container = R.id.element_layout_qq_ad_container;
    }

    public static final class drawable {
        public static final int ad_logo_csj = R.drawable.ad_logo_csj;
        public static final int ad_logo_gdt = R.drawable.ad_logo_gdt;
        public static final int ad_logo_360 = R.drawable.ad_logo_360;
        public static final int ad_logo_kuaishou = R.drawable.ad_logo_kuaishou;
        public static final int ad_logo_baidu = R.drawable.ad_logo_baidu;
        public static final int ad_logo_sm = R.drawable.ad_logo_sm;
    }
}
