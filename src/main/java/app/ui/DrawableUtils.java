/*
 * Stateless static helpers. They turn a Drawable into a Bitmap, build a small filled circle
 * drawable, and compose festival text from the strNlFtv and strGlFtv fields of a CalendarInfo's
 * festivalInfo. The text helpers return an empty string when the CalendarInfo or its festivalInfo
 * is null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.calendar.CommData.FestivalInfo;

import lib.core.common.model.CalendarInfo;
import lib.core.common.util.fix.span.SpanBuilder;

public class DrawableUtils {
    /**
     * Renders at the drawable's intrinsic size. Bitmap.createBitmap throws for a width or height
     * of zero or less, and a ColorDrawable, for example, reports -1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // Opaque drawables need no alpha channel, so RGB_565 is enough for them
        Bitmap bitmap;
        int opacity = drawable.getOpacity();

        // TRANSLUCENT, TRANSPARENT and UNKNOWN all take the ARGB_8888 branch.
        if (opacity != PixelFormat.OPAQUE) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        }

        Canvas canvas = new Canvas(bitmap);

        // The drawable's own bounds are overwritten and keep this size after the call returns.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    public static GradientDrawable createCircleDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // Sets an intrinsic size of 5 dp per side, cut to whole pixels. It applies when the
        // drawable is not given other bounds.
        drawable.setSize((int) DisplayUtils.dpToPx(5.0F), (int) DisplayUtils.dpToPx(5.0F));
        drawable.setColor(color);
        return drawable;
    }


    /**
     * Joins strNlFtv, then two spaces and strGlFtv, leaving out empty parts. With only strGlFtv
     * set, the result starts with the two spaces.
     */
    public static String getFestivalText(CalendarInfo calendarInfo) {
        StringBuilder festivalText = new StringBuilder();
        if (calendarInfo != null) {
            FestivalInfo festivalInfo = calendarInfo.festivalInfo;
            if (festivalInfo != null) {
                if (!TextUtils.isEmpty(festivalInfo.strNlFtv)) {
                    festivalText.append(calendarInfo.festivalInfo.strNlFtv);
                }
                if (!TextUtils.isEmpty(calendarInfo.festivalInfo.strGlFtv)) {
                    festivalText.append("  ").append(calendarInfo.festivalInfo.strGlFtv);
                }
            }
        }
        return festivalText.toString();
    }

    /**
     * Wraps strNlFtv with one leading and two trailing spaces. Returns an empty string when it is
     * empty or missing.
     */
    public static String getLunarFestivalText(CalendarInfo calendarInfo) {
        SpanBuilder builder = null;
        if (calendarInfo != null && calendarInfo.festivalInfo != null) {
            if (!TextUtils.isEmpty(calendarInfo.festivalInfo.strNlFtv)) {
                builder = SpanBuilder.with(null)
                        .append(" ").append(calendarInfo.festivalInfo.strNlFtv)
                        .append("  ");
            }
        }
        return builder != null ? builder.create().toString() : "";
    }

    /**
     * Puts one leading space before strGlFtv and adds nothing after it. Returns an empty string
     * when it is empty or missing.
     */
    public static String getGregorianFestivalText(CalendarInfo calendarInfo) {
        SpanBuilder builder = null;
        if (calendarInfo != null && calendarInfo.festivalInfo != null) {
            if (!TextUtils.isEmpty(calendarInfo.festivalInfo.strGlFtv)) {
                builder = SpanBuilder.with(null)
                        .append(" ").append(calendarInfo.festivalInfo.strGlFtv);
            }
        }
        return builder != null ? builder.create().toString() : "";
    }
}
