package app.core.base.view.layout.generated.ids;

import com.candroidire.projects.ctsknow.R;

// The app's R under the name app.ui.AdIconViewFactory uses.
public final class ResourceIds {

    public static final class id {
        public static final int x2c_rootview_width = R.id.x2c_rootview_width;
        public static final int x2c_rootview_height = R.id.x2c_rootview_height;
        public static final int layout_element_ad_item = R.id.layout_element_ad_item;
        public static final int element_iv_icon = R.id.element_iv_icon;
    }
}
