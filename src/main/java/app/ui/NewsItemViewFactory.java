/*
 * Builds a news list item view in code instead of inflating XML. The view is a vertical white
 * container padded 8dp on the top and sides. It holds a full-width frame for the item content and
 * a thin divider under it that starts hidden.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.res.R;

public class NewsItemViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources res = context.getResources();
        LinearLayout layoutNewsItemList = new LinearLayout(context);
        // The root gets no layout params here, because it has no parent yet, so its intended size
        // is kept only in these two tags.
        layoutNewsItemList.setTag(R.id.x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutNewsItemList.setTag(R.id.x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutNewsItemList.setBackgroundColor(res.getColor(android.R.color.white));
        layoutNewsItemList.setOrientation(LinearLayout.VERTICAL);
        // Converts 8dp to pixels for the current screen density, so 16px at density 2.0; the cast
        // truncates any fraction. Bottom padding is 0 because the divider's top margin provides
        // the gap below the content.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics());
        layoutNewsItemList.setPadding(padding, padding, padding, 0);
        FrameLayout flNewsItem = new FrameLayout(context);
        LinearLayout.LayoutParams flNewsItem_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flNewsItem.setId(R.id.i_layout_news_item);
        flNewsItem.setLayoutParams(flNewsItem_layoutParams);
        layoutNewsItemList.addView(flNewsItem);
        View vNewsLine = new View(context);
        // The divider is 0.5dp high. At density 1.0 that is 0.5px, which the int cast truncates to
        // 0, and at density 3.0 it is 1.5px, which becomes 1.
        LinearLayout.LayoutParams vNewsLine_layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, res.getDisplayMetrics()));
        vNewsLine.setId(R.id.i_news_line);
        vNewsLine.setBackgroundColor(res.getColor(R.color.i_content_news_line));
        vNewsLine_layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, res.getDisplayMetrics());
        // Set to GONE so the divider takes no space in the layout until something makes it visible
        // through its id.
        vNewsLine.setVisibility(View.GONE);
        vNewsLine.setLayoutParams(vNewsLine_layoutParams);
        layoutNewsItemList.addView(vNewsLine);
        return layoutNewsItemList;
    }
}
