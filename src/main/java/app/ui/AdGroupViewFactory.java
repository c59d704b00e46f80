package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.candroidire.projects.ctsknow.R;

/** The ad item of a GroMore ad (AdItemView type 7): the item layout and the icon its view binder names. */
public class AdGroupViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();
        LinearLayout layout = new LinearLayout(context);
        layout.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setId(R.id.layout_element_ad_item);
        ImageView imageView = new ImageView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, resources.getDisplayMetrics());
        imageView.setId(R.id.element_iv_icon);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        layout.addView(imageView);
        return layout;
    }
}
