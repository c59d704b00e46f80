package app.lib.common.ad.element.view.res;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name app.ui.AdElementItemLayout uses.
public final class ResourceIds {

    public static final class id {
        public static final int x2c_rootview_width = R.id.x2c_rootview_width;
        public static final int x2c_rootview_height = R.id.x2c_rootview_height;
        public static final int layout_element_ad_item = R.id.layout_element_ad_item;
        public static final int element_iv_icon = R.id.element_iv_icon;
        public static final int element_tv_desc = R.id.element_tv_desc;
    }
}
