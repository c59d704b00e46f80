/*
 * Builds a news list item in code as a white vertical LinearLayout whose children stack in the
 * order they are added: a title, an image block, a bottom row of labels with a dislike icon, then
 * a thin divider. Every size is given in dp or sp, converted with the Context's display metrics
 * and truncated to whole pixels. Each child gets an id so holders can find it later.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lib.common.news.R;

public class NewsItemLayout implements ViewFactory {
  public NewsItemLayout() {
  }
  
  @Override
  public View createView(Context context) {
    Resources resources = context.getResources();
    LinearLayout newsItem = new LinearLayout(context);
    // The root isn't attached yet, so its intended width and height travel as tags for the code
    // that attaches it.
    newsItem.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
    newsItem.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
    newsItem.setId(R.id.i_layout_news_item);
    newsItem.setBackgroundColor(resources.getColor(android.R.color.white));
    newsItem.setOrientation(LinearLayout.VERTICAL);
    int padding = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    // Padding is 8dp on the left, top and right only; the divider's top margin supplies the bottom
    // gap instead.
    newsItem.setPadding(padding, padding, padding, 0);
    TextView title = new TextView(context);
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    title.setId(R.id.i_tv_title);
    titleParams.gravity = Gravity.CENTER_VERTICAL;
    title.setEllipsize(TextUtils.TruncateAt.END);
    // Titles longer than two lines are cut with an ellipsis at the end.
    title.setMaxLines(2);
    title.setTextColor(resources.getColor(R.color.i_content_news_title));
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
    title.setLayoutParams(titleParams);
    newsItem.addView(title);
    RelativeLayout imageGroup = new RelativeLayout(context);
    LinearLayout.LayoutParams imageGroupParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    imageGroup.setId(R.id.i_layout_image_group);
    imageGroupParams.gravity = Gravity.CENTER_HORIZONTAL;
    // Leaves a 4dp gap between the title and the image block.
    imageGroupParams.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, resources.getDisplayMetrics()));
    imageGroup.setLayoutParams(imageGroupParams);
    newsItem.addView(imageGroup);
    ImageView image = new ImageView(context);
    // The height is fixed at 180dp with CENTER_CROP, so every image fills the full width and is
    // cropped rather than letterboxed; at density 3.0 the height is 540 pixels.
    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180.0F, resources.getDisplayMetrics())));
    image.setId(R.id.i_iv_img);
    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    image.setLayoutParams(imageParams);
    imageGroup.addView(image);
    // Added after the image in the same RelativeLayout, so it draws on top of the image, centred
    // in the group.
    ImageView overlay = new ImageView(context);
    RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    overlay.setId(R.id.i_iv_overlay);
    overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    overlay.setImageResource(R.drawable.i_ic_image_overlay);
    overlay.setLayoutParams(overlayParams);
    imageGroup.addView(overlay);
    RelativeLayout bottomRow = new RelativeLayout(context);
    LinearLayout.LayoutParams bottomRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The bottom row sits 8dp below the image group and holds both labels and the dislike icon,
    // each centred vertically in it.
    bottomRowParams.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    bottomRow.setLayoutParams(bottomRowParams);
    newsItem.addView(bottomRow);
    TextView bottomFirst = new TextView(context);
    // Wraps its content so the second label can take the width left over after it.
    RelativeLayout.LayoutParams bottomFirstParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    bottomFirst.setId(R.id.i_tv_bottom_first);
    bottomFirstParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
    bottomFirstParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    // The fixed label text comes from TextDecoder.
    bottomFirst.setText(TextDecoder.decode("ivaPiv66"));
    bottomFirst.setTextColor(resources.getColor(R.color.i_content_news_label));
    bottomFirst.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    bottomFirst.setLayoutParams(bottomFirstParams);
    bottomRow.addView(bottomFirst);
    // Padding set after addView still takes effect, because measuring and layout happen later.
    bottomFirst.setPadding((int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources.getDisplayMetrics())), 0, (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, resources.getDisplayMetrics())), 0);
    TextView bottomSecond = new TextView(context);
    RelativeLayout.LayoutParams bottomSecondParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    bottomSecond.setId(R.id.i_tv_bottom_second);
    bottomSecondParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    bottomSecondParams.leftMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    bottomSecondParams.rightMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    // Positioned by id, which works because the first label received that id before being added.
    bottomSecondParams.addRule(RelativeLayout.RIGHT_OF, R.id.i_tv_bottom_first);
    bottomSecond.setEllipsize(TextUtils.TruncateAt.END);
    bottomSecond.setSingleLine(true);
    bottomSecond.setTextColor(resources.getColor(R.color.i_content_news_label));
    bottomSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
    bottomSecond.setLayoutParams(bottomSecondParams);
    bottomRow.addView(bottomSecond);
    // Hidden with GONE by default, so it takes no room until code that finds it by id makes it
    // visible.
    ImageView dislike = new ImageView(context);
    RelativeLayout.LayoutParams dislikeParams = new RelativeLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics()), (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0F, resources.getDisplayMetrics())));
    dislike.setId(R.id.i_iv_dislike);
    dislikeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    dislikeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    dislikeParams.rightMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    dislike.setScaleType(ImageView.ScaleType.FIT_XY);
    dislike.setImageResource(R.drawable.i_ic_dislike);
    dislike.setVisibility(View.GONE);
    dislike.setLayoutParams(dislikeParams);
    bottomRow.addView(dislike);
    // The divider is 0.5dp tall, so at density 2.0 it is a single pixel; its 8dp top margin also
    // separates it from the bottom row.
    View line = new View(context);
    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5F, resources.getDisplayMetrics()));
    lineParams.topMargin = (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, resources.getDisplayMetrics()));
    line.setBackgroundColor(resources.getColor(R.color.i_content_news_line));
    line.setLayoutParams(lineParams);
    newsItem.addView(line);
    return newsItem;
  }
}
