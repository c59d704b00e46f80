package app.core.sdk.res.view.layout.ids;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name app.ui.NativeAdViewFactory uses.
public final class ResourceIds {

    public static final class id {
        public static final int x2c_rootview_width = R.id.x2c_rootview_width;
        public static final int x2c_rootview_height = R.id.x2c_rootview_height;
        public static final int element_layout_qq_ad_container = R.id.element_layout_qq_ad_container;
    }
}
