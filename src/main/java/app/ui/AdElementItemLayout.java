package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.ResourceIds;

public class AdElementItemLayout implements ViewFactory {
  public AdElementItemLayout() {
  }

  @Override
  public View createView(Context param1Context) {
    Resources resources = param1Context.getResources();
    RelativeLayout relativeLayout = new RelativeLayout(param1Context);
    relativeLayout.setTag(ResourceIds.id.x2c_rootview_width, Integer.valueOf(-1));
    relativeLayout.setTag(ResourceIds.id.x2c_rootview_height, Integer.valueOf(-2));
    relativeLayout.setId(ResourceIds.id.layout_element_ad_item);
    ImageView imageView = new ImageView(param1Context);
    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, resources.getDisplayMetrics())), (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0F, resources.getDisplayMetrics())));
    int i_element_iv_icon = ResourceIds.id.element_iv_icon;
    imageView.setId(i_element_iv_icon);
    layoutParams2.addRule(15, -1);
    imageView.setLayoutParams(layoutParams2);
    relativeLayout.addView(imageView);
    TextView textView2 = new TextView(param1Context);
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, -2);
    textView2.setId(ResourceIds.id.element_tv_desc);
    layoutParams1.addRule(15, -1);
    layoutParams1.leftMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, resources.getDisplayMetrics()));
    layoutParams1.addRule(1, i_element_iv_icon);
    textView2.setEllipsize(TextUtils.TruncateAt.END);
    textView2.setSingleLine(true);
    textView2.setTextColor(resources.getColor(android.R.color.white));
    textView2.setTextSize(2, 13.0F);
    textView2.setLayoutParams(layoutParams1);
    relativeLayout.addView(textView2);
    return relativeLayout;
  }
}
