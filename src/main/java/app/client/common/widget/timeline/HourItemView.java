/*
 * Builds the hour row by hand. init nests a horizontal LinearLayout inside a
 * HorizontalScrollTouchView, and refresh clears that row and adds one cell per hour that the
 * ScrollLinkage gives. applyDate turns the sunrise and sunset text into times on the day of now,
 * and applyRange stores those times with the zone, linkage and now. The setters and setShowNow all
 * end in refresh, so any change redraws the whole row; labels and time-of-day checks use the
 * stored zone.
 */
package app.client.common.widget.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.candroidire.projects.ctsknow.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;


/**
 * The Weather tab's 24-hour row: one cell per hour (time, sky icon, temperature) in a sideways
 * scrolling row; the hour that holds "now" reads "now" on a tinted background, and a sunrise or
 * sunset cell follows the hour it falls in.
 */
public class HourItemView extends AbstractHourScrollLayout {
    /**
     * Spans in milliseconds; DAY is 86,400,000.
     */
    private static final long HOUR = 3600000L;
    private static final long MINUTE = 60000L;
    private static final long DAY = 24 * HOUR;

    private HorizontalScrollTouchView scrollView;
    private LinearLayout row;
    private ScrollLinkage linkage;
    /**
     * Zone used for labels and for minute-of-day; applyRange replaces it.
     */
    private TimeZone zone = TimeZone.getDefault();
    /**
     * Epoch milliseconds, or null when unknown; with null, no sun cell is added.
     */
    private Long sunrise;
    private Long sunset;
    private long now;
    private boolean showNow;

    public HourItemView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    public HourItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx);
    }

    public HourItemView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        init(ctx);
    }

    private void init(Context ctx) {
        scrollView = new HorizontalScrollTouchView(ctx);
        scrollView.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT lets the row grow wider than the scroll view, which is what gives it room
        // to scroll.
        scrollView.addView(row, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Whether the hour that holds "now" is marked (the row of today). */
    public void setShowNow(boolean showNow) {
        this.showNow = showNow;
        refresh();
    }

    /** Shows the hours, with sunrise and sunset given as "HH:mm" of the day, and now's time. */
    public void setSunTimes(ScrollLinkage hours, @Nullable String sunrise, @Nullable String sunset, long now) {
        applyDate(hours, sunrise, sunset, now);
    }

    @Override
    public void applyDate(ScrollLinkage linkage, @Nullable String sunrise, @Nullable String sunset, long now) {
        // Both texts are placed on the calendar day of now in the default zone, so "06:12" becomes
        // 06:12 of now's day.
        applyRange(linkage, TimeZone.getDefault(), timeOnDay(sunrise, now), timeOnDay(sunset, now), now);
    }

    @Override
    public void applyRange(ScrollLinkage linkage, TimeZone zone, @Nullable Long sunrise, @Nullable Long sunset, long now) {
        this.linkage = linkage;
        this.zone = zone;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.now = now;
        refresh();
    }

    @Override
    public void refresh() {
        row.removeAllViews();
        // Without hours the row stays empty; a setShowNow call made before any data ends here.
        if (linkage == null) {
            return;
        }
        int textColor = ContextCompat.getColor(getContext(), R.color.widgets_hour_text);
        int sunColor = ContextCompat.getColor(getContext(), R.color.widgets_sun_text);
        // Sun times are matched to hours by time of day only. A sunrise at 06:12 gives 372, so it
        // lands after the hour starting 06:00 (360 to 419). A missing time gives -1, which no hour
        // start reaches. If the hours span more than a day, the sun cell repeats after each
        // matching hour.
        int riseMinute = minuteOfDay(sunrise);
        int setMinute = minuteOfDay(sunset);
        for (int i = 0; i < linkage.getHourCount(); i++) {
            long time = linkage.getHourTime(i);
            // Only the hour whose one-hour span holds now is marked, and only when showNow is set;
            // now at 14:35 marks the 14:00 cell.
            boolean isNow = showNow && now >= time && now < time + HOUR;
            String label = isNow ? getContext().getString(R.string.widgets_now) : format(time, "HH:00");
            addCell(label, linkage.getHourIcon(i), linkage.getHourTemperature(i) + "°", textColor, isNow);
            int start = minuteOfDay(time);
            if (riseMinute >= start && riseMinute < start + 60) {
                // sunrise is non-null here, because a null one gives -1 and fails the test above;
                // the cell puts the time on top and the word below the icon.
                addCell(format(sunrise, "HH:mm"), R.drawable.ic_sun, getContext().getString(R.string.widgets_sunrise), sunColor, false);
            }
            if (setMinute >= start && setMinute < start + 60) {
                addCell(format(sunset, "HH:mm"), R.drawable.ic_sun, getContext().getString(R.string.widgets_sunset), sunColor, false);
            }
        }
    }

    @Override
    public void reset() {
        scrollView.scrollTo(0, 0);
    }

    /** The row's scroll range: from 0 to the last scroll position that still shows the last hour. */
    @Override
    public int[] getHour24ScrollRange() {
        // Gives the largest scroll x. A 1400px row in a 1080px view gives [0, 320]. Before layout,
        // or when the row is narrower than the view, it gives [0, 0].
        return new int[]{0, Math.max(0, row.getWidth() - scrollView.getWidth())};
    }

    /**
     * Each cell is a fixed 56dp column of label, 28dp icon and value; the highlighted one gets a
     * nine-patch tinted with widgets_hour_now.
     */
    private void addCell(String label, int icon, String value, int color, boolean highlighted) {
        Context ctx = getContext();
        LinearLayout cell = new LinearLayout(ctx);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, dp(6), 0, dp(6));
        if (highlighted) {
            DrawableUtil.setViewBackground(cell, DrawableUtil.tintNinePatch(ctx, ContextCompat.getColor(ctx, R.color.widgets_hour_now)));
        }
        cell.addView(text(label, 12, color));
        ImageView image = new ImageView(ctx);
        image.setImageResource(icon);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(28), dp(28));
        imageParams.setMargins(0, dp(6), 0, dp(6));
        cell.addView(image, imageParams);
        cell.addView(text(value, 14, color));
        row.addView(cell, new LinearLayout.LayoutParams(dp(56), LayoutParams.WRAP_CONTENT));
    }

    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        return view;
    }

    private int dp(float dp) {
        // Rounds to whole pixels: 6dp at density 2.75 is 16.5, so 17.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private String format(long time, String pattern) {
        // Makes a new formatter per call, set to the row's zone so labels agree with minuteOfDay.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(time);
    }

    // Minutes since midnight in the row's zone; -1 for no time.
    private int minuteOfDay(@Nullable Long time) {
        if (time == null) {
            return -1;
        }
        // Adds the zone's offset at that instant, then takes the remainder of a day; the double
        // modulo keeps times before 1970 non-negative. At UTC+8, 22:30 UTC (81,000,000 ms) becomes
        // 109,800,000, which leaves 23,400,000 after one day, so 390 minutes, that is 06:30.
        long local = time + zone.getOffset(time);
        return (int) (((local % DAY) + DAY) % DAY / MINUTE);
    }

    // "HH:mm" on the day of day, or null where the text gives no time.
    @Nullable
    private static Long timeOnDay(@Nullable String text, long day) {
        if (text == null) {
            return null;
        }
        // The hour comes from the first part and the minute from the second, or 0 when there is
        // none, so "6:05" gives 06:05 and "7" gives 07:00 on day's date. A part that is not a
        // number ends in null. Calendar is lenient by default, so "24:30" rolls into 00:30 of the
        // next day.
        String[] parts = text.trim().split(":");
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
            calendar.set(Calendar.MINUTE, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis();
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
