/*
 * Wraps one daily forecast item for a chart column. The constructor fixes the day's offset from
 * today and its title, and listOf builds one column per daily item. layout takes a min and max
 * temperature and the column's cell, then fills the public position fields. It stacks the texts
 * down from the top, the badge and wind up from the bottom, and fits the temperature curve between
 * them. The getters read texts, icons and colours from the item.
 */
package app.client.core.widget.chart;

import android.content.Context;
import android.graphics.RectF;

import com.candroidire.projects.ctsknow.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.map.data.WeatherData;
import app.ui.Clock;
import app.ui.DisplayUtils;

// One column of the 15-day chart: a daily item's texts and icons, and where layout() puts them in the column.
public class WeatherDay {
    /**
     * Sets the least curve height, so a cramped cell still spreads high and low apart.
     */
    private static final float MIN_CURVE_HEIGHT = DisplayUtils.dpToPx(40F);

    public float centerX;
    public float highY;
    public float lowY;
    public float titleY;
    public float subtitleY;
    public float dayWeatherY;
    public float nightWeatherY;
    public float dayIconY;
    public float nightIconY;
    /**
     * Gaps between a curve point and its label; layout keeps this room above and below the curve.
     */
    public float highLabelOffset = DisplayUtils.dpToPx(10F);
    public float lowLabelOffset = DisplayUtils.dpToPx(20F);
    public float windDirectionY;
    public float windPowerY;
    public float badgeTextY;
    public float badgeCornerRadius = DisplayUtils.dpToPx(8F);
    /**
     * Reused and overwritten by each layout call.
     */
    public final RectF badgeRect = new RectF();
    public final RectF bounds = new RectF();

    private final WeatherData.BeanDaily.BeanItem item;
    private final String title;
    private final int dayOffset;

    public WeatherDay(Context context, WeatherData.BeanDaily.BeanItem item) {
        this.item = item;
        this.dayOffset = daysFromToday(item.getTime());
        // Only -1, 0 and 1 get words; any other day shows its short weekday name in the Chinese
        // locale.
        if (dayOffset == -1) {
            title = context.getString(R.string.widgets_yesterday);
        } else if (dayOffset == 0) {
            title = context.getString(R.string.widgets_today);
        } else if (dayOffset == 1) {
            title = context.getString(R.string.widgets_tomorrow);
        } else {
            title = new SimpleDateFormat("EEE", Locale.CHINA).format(item.getTime());
        }
    }

    /** The chart's columns for every daily item of the weather. */
    public static List<WeatherDay> listOf(Context context, WeatherData data) {
        List<WeatherDay> days = new ArrayList<>();
        // A null weather, daily part or item list gives an empty list; the items keep their order.
        if (data != null && data.getDaily() != null && data.getDaily().getItem() != null) {
            for (WeatherData.BeanDaily.BeanItem item : data.getDaily().getItem()) {
                days.add(new WeatherDay(context, item));
            }
        }
        return days;
    }

    /** Places the column's parts in the cell; the curve points go between min and max temperature. */
    public void layout(float min, float max, RectF cell) {
        bounds.set(cell);
        centerX = cell.centerX();
        titleY = cell.top + DisplayUtils.dpToPx(22F);
        subtitleY = titleY + DisplayUtils.dpToPx(18F);
        dayWeatherY = subtitleY + DisplayUtils.dpToPx(26F);
        dayIconY = dayWeatherY + DisplayUtils.dpToPx(26F);

        // Badge width follows the text length but stays 3dp inside each half of the cell. Four
        // characters want 6×4+8 = 32dp on each side, so in a 60dp cell this is cut to 27dp.
        float badgeHalfWidth = Math.min(cell.width() / 2 - DisplayUtils.dpToPx(3F),
                DisplayUtils.dpToPx(6F * getBadgeText().length() + 8F));
        float badgeBottom = cell.bottom - DisplayUtils.dpToPx(12F);
        badgeRect.set(centerX - badgeHalfWidth, badgeBottom - DisplayUtils.dpToPx(18F), centerX + badgeHalfWidth, badgeBottom);
        badgeTextY = badgeRect.centerY() + DisplayUtils.dpToPx(4F);
        // From the badge upward: wind power sits 12dp above it, then wind direction, night text
        // and night icon.
        windPowerY = badgeRect.top - DisplayUtils.dpToPx(12F);
        windDirectionY = windPowerY - DisplayUtils.dpToPx(18F);
        nightWeatherY = windDirectionY - DisplayUtils.dpToPx(28F);
        nightIconY = nightWeatherY - DisplayUtils.dpToPx(34F);

        // The curve sits below the day icon with room for the high label, and above the night icon
        // with room for the low label, but it is kept at least 40dp tall.
        float curveTop = dayIconY + DisplayUtils.dpToPx(20F) + highLabelOffset + DisplayUtils.dpToPx(12F);
        float curveBottom = Math.max(curveTop + MIN_CURVE_HEIGHT, nightIconY - DisplayUtils.dpToPx(20F) - lowLabelOffset);
        float range = max - min;
        // Maps temperature linearly, warmest at the top. With min 10, max 30, top 200 and bottom
        // 400, a high of 30 sits at 200, a low of 10 at 400, and 20 at 300. When max is not above
        // min, both points go to the middle and nothing is divided.
        highY = range <= 0 ? (curveTop + curveBottom) / 2 : curveBottom - (getHighTemperature() - min) / range * (curveBottom - curveTop);
        lowY = range <= 0 ? (curveTop + curveBottom) / 2 : curveBottom - (getLowTemperature() - min) / range * (curveBottom - curveTop);
    }

    /** The daily item this column shows. */
    public WeatherData.BeanDaily.BeanItem getItem() {
        return item;
    }

    /** The day's time (its start, as the server gives it). */
    public long getTime() {
        return item.getTime();
    }

    public int getHighTemperature() {
        return item.getTemperatureMax();
    }

    public int getLowTemperature() {
        return item.getTemperatureMin();
    }

    /**
     * Days before today; today itself is only highlighted.
     */
    public boolean isPast() {
        return dayOffset < 0;
    }

    public boolean isHighlighted() {
        return dayOffset == 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(item.getTime());
    }

    public String getDayWeather() {
        return item.getSkycon_08h_20h().getText();
    }

    public String getNightWeather() {
        return item.getSkycon_20h_32h().getText();
    }

    public int getDayIcon() {
        return item.getSkycon_08h_20h().getLogo().getIconRes();
    }

    public int getNightIcon() {
        return item.getSkycon_20h_32h().getLogo().getIconRes();
    }

    public String getWindDirection() {
        // A missing wind average shows as empty text.
        return item.getDirection_avg() == null ? "" : item.getDirection_avg().getDesc();
    }

    public String getWindPower() {
        return item.getSpeed_avg() == null ? "" : item.getSpeed_avg().getDesc();
    }

    public String getBadgeText() {
        return item.getAqiEnum().getNames();
    }

    public int getBadgeColor() {
        return item.getAqiEnum().getColor();
    }

    // Whole calendar days from today to the day of time: -1 yesterday, 0 today, 1 tomorrow.
    private static int daysFromToday(long time) {
        // Dividing by a whole day and rounding keeps the count right across a daylight-saving
        // change: a 23-hour gap gives 0.958, which rounds to 1. Clock.INSTANCE.now() supplies
        // today, and both ends use the default zone.
        return (int) Math.round((startOfDay(time) - startOfDay(Clock.INSTANCE.now())) / 86400000.0);
    }

    /**
     * Midnight of time's day in the default zone.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
