/*
 * Builds a layout in code: a vertical LinearLayout with 4 dp padding on every side, holding one
 * full-width TextView with 16 dp side margins and 12 sp black text. The root gets no layout
 * params. Its width and height are only recorded in tags under x2c_rootview_width and
 * x2c_rootview_height.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lib.core.common.res.R;

public class TextLayoutCreator implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();

        // Create LinearLayout container
        LinearLayout linearLayout = new LinearLayout(context);
        // MATCH_PARENT and WRAP_CONTENT are stored as their int values, -1 and -2. Without
        // LayoutParams, a parent's addView falls back to its own default params.
        linearLayout.setTag(R.id.x2c_rootview_width, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setTag(R.id.x2c_rootview_height, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // applyDimension returns float pixels and the cast truncates. For example, 4 dp at density
        // 2.625 is 10.5, which becomes 10 px.
        linearLayout.setPadding(
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 4.0f, 
                        resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 4.0f, 
                        resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 4.0f, 
                        resources.getDisplayMetrics()),
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 4.0f, 
                        resources.getDisplayMetrics())
        );

        // Create the TextView
        TextView adTextView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // 16 dp at density 2.625 gives exactly 42 px. Other densities may lose a fraction to the
        // cast.
        textParams.leftMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16.0f, 
                resources.getDisplayMetrics());
        textParams.rightMargin = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 16.0f, 
                resources.getDisplayMetrics());

        adTextView.setText(StringDecoder2.decode(""));
        // Given in sp, so the size follows the user's font scale setting.
        adTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // android.R.color.black is a platform resource, not one from the imported R.
        adTextView.setTextColor(resources.getColor(android.R.color.black));
        adTextView.setLayoutParams(textParams);

        linearLayout.addView(adTextView);
        return linearLayout;
    }
}
