package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lib.common.news.R;

public class NewsItemLayout implements ViewFactory {
  public NewsItemLayout() {
  }
  
  @Override
  public View createView(Context param1Context) {
    Resources resources = param1Context.getResources();
    LinearLayout linearLayout1 = new LinearLayout(param1Context);
    linearLayout1.setTag(R.id.x2c_rootview_width, Integer.valueOf(-1));
    linearLayout1.setTag(R.id.x2c_rootview_height, Integer.valueOf(-2));
    linearLayout1.setId(R.id.i_layout_news_item);
    int i_content_news_title = android.R.color.white;
    linearLayout1.setBackgroundColor(resources.getColor(i_content_news_title));
    linearLayout1.setOrientation(LinearLayout.VERTICAL);
    int i = (int)(TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    int j = (int)(TypedValue.applyDimension(1, 8.0F, resources.getDisplayMetrics()));
    linearLayout1.setPadding(i, j, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics())), 0);
    TextView textView = new TextView(param1Context);
    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
    textView.setId(R.id.i_tv_title);
    layoutParams3.gravity = Gravity.CENTER_VERTICAL;
    textView.setEllipsize(TextUtils.TruncateAt.END);
    textView.setMaxLines(2);
    int i_content_news = R.color.i_content_news_title;
    textView.setTextColor(resources.getColor(i_content_news));
    float f1 = 18.0F;
    textView.setTextSize(2, f1);
    textView.setLayoutParams(layoutParams3);
    linearLayout1.addView(textView);
    RelativeLayout relativeLayout1 = new RelativeLayout(param1Context);
    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
    relativeLayout1.setId(R.id.i_layout_image_group);
    layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
    layoutParams2.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, resources.getDisplayMetrics()));
    relativeLayout1.setLayoutParams(layoutParams2);
    linearLayout1.addView(relativeLayout1);
    ImageView imageView1 = new ImageView(param1Context);
    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(-1, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180.0F, resources.getDisplayMetrics())));
    imageView1.setId(R.id.i_iv_img);
    ImageView.ScaleType scaleType1 = ImageView.ScaleType.CENTER_CROP;
    imageView1.setScaleType(scaleType1);
    imageView1.setLayoutParams(layoutParams1);
    relativeLayout1.addView(imageView1);
    ImageView imageView2 = new ImageView(param1Context);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
    imageView2.setId(R.id.i_iv_overlay);
    layoutParams.addRule(13, -1);
    imageView2.setImageResource(R.drawable.i_ic_image_overlay);
    imageView2.setLayoutParams(layoutParams);
    relativeLayout1.addView(imageView2);
    RelativeLayout relativeLayout2 = new RelativeLayout(param1Context);
    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
    layoutParams4.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    relativeLayout2.setLayoutParams(layoutParams4);
    linearLayout1.addView(relativeLayout2);
    TextView textView3 = new TextView(param1Context);
    RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-2, -2);
    int i_tv_bottom_first = R.id.i_tv_bottom_first;
    textView3.setId(i_tv_bottom_first);
    layoutParams9.addRule(9, -1);
    layoutParams9.addRule(15, -1);
    textView3.setText(TextDecoder.decode("ivaPiv66"));
    int i_content_news_label = R.color.i_content_news_label;
    textView3.setTextColor(resources.getColor(i_content_news_label));
    textView3.setTextSize(2, 14.0F);
    textView3.setLayoutParams(layoutParams9);
    relativeLayout2.addView(textView3);
    textView3.setPadding((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources.getDisplayMetrics())), 0, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources.getDisplayMetrics())), 0);
    TextView textView2 = new TextView(param1Context);
    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-1, -2);
    textView2.setId(R.id.i_tv_bottom_second);
    layoutParams8.addRule(15, -1);
    layoutParams8.leftMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    layoutParams8.rightMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    layoutParams8.addRule(1, i_tv_bottom_first);
    textView2.setEllipsize(TextUtils.TruncateAt.END);
    textView2.setSingleLine(true);
    textView2.setTextColor(resources.getColor(i_content_news_label));
    textView2.setTextSize(2, 14.0F);
    textView2.setLayoutParams(layoutParams8);
    relativeLayout2.addView(textView2);
    ImageView imageView = new ImageView(param1Context);
    RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics()), (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics())));
    imageView.setId(R.id.i_iv_dislike);
    layoutParams7.addRule(11, -1);
    layoutParams7.addRule(15, -1);
    layoutParams7.rightMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    imageView.setScaleType(scaleType);
    imageView.setImageResource(R.drawable.i_ic_dislike);
    imageView.setVisibility(View.GONE);
    imageView.setLayoutParams(layoutParams7);
    relativeLayout2.addView(imageView);
    View view = new View(param1Context);
    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, resources.getDisplayMetrics()));
    layoutParams6.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    view.setBackgroundColor(resources.getColor(R.color.i_content_news_line));
    view.setLayoutParams(layoutParams6);
    linearLayout1.addView(view);
    return linearLayout1;
  }
}
