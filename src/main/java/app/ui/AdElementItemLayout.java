/*
 * Builds an ad element row in code instead of inflating XML: a RelativeLayout root holding a
 * square icon and a one-line description to its right, both centred vertically. Sizes are given in
 * dp or sp and converted to pixels with the display metrics of the passed Context.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.R;

public class AdElementItemLayout implements ViewFactory {
  public AdElementItemLayout() {
  }

  @Override
  public View createView(Context context) {
    Resources resources = context.getResources();
    RelativeLayout relativeLayout = new RelativeLayout(context);
    // The root has no parent yet, so its intended width and height are stored as view tags for the
    // code that attaches it.
    relativeLayout.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
    relativeLayout.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
    relativeLayout.setId(R.id.layout_element_ad_item);
    ImageView imageView = new ImageView(context);
    // applyDimension returns a float and the cast truncates it, so the 30dp side becomes 60 pixels
    // at density 2.0 and 45 pixels at 1.5.
    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, resources.getDisplayMetrics())), (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, resources.getDisplayMetrics())));
    int iconId = R.id.element_iv_icon;
    imageView.setId(iconId);
    iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    imageView.setLayoutParams(iconParams);
    relativeLayout.addView(imageView);
    TextView descView = new TextView(context);
    RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    descView.setId(R.id.element_tv_desc);
    descParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    descParams.leftMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
    // Refers to the id given to the icon above, so the icon must keep that id for this rule to
    // resolve.
    descParams.addRule(RelativeLayout.RIGHT_OF, iconId);
    descView.setEllipsize(TextUtils.TruncateAt.END);
    descView.setSingleLine(true);
    descView.setTextColor(resources.getColor(android.R.color.white));
    descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
    descView.setLayoutParams(descParams);
    relativeLayout.addView(descView);
    return relativeLayout;
  }
}
