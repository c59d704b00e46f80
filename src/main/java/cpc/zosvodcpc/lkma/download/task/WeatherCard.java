/*
 * Builds a cancelable card dialog that shows the weather for one moment. Callers set a timestamp
 * and a realtime reading or a daily item, and bindDialog later fills the layout from those fields.
 * The date line joins the formatted timestamp with a weekday label chosen from the Calendar day of
 * week. When a realtime reading is set it takes priority over the daily item, and when neither is
 * set only the unknown-weather group is made visible. Values set after binding do not reach the
 * views that were already filled.
 */
package cpc.zosvodcpc.lkma.download.task;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.candroidire.projects.ctsknow.R;

import app.map.data.WeatherData;
import app.media.ResourceUtils;
import app.client.ui.dialog.tips.impl.BaseCardDialog;
import app.client.ui.dialog.tips.impl.BaseDialog;

import app.ui.StringDecoder3;
import app.ui.TimeUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeatherCard extends BaseCardDialog<WeatherCard> {
    /**
     * Used for both the date text and the weekday label; if it is never set, the default 0 is
     * formatted like any other value.
     */
    private long timestamp;
    private WeatherData.BeanRealtime realtime;
    private WeatherData.BeanDaily.BeanItem dailyItem;


    public WeatherCard(Context context) {
        super(context);
        // The layout must contain every view id that bindDialog looks up.
        setLayoutId(R.layout.cpcoleaeem);
        setCancelable(true);
    }


    private String weekdayText() {
        // DAY_OF_WEEK yields 1 to 7, which map one to one onto the seven Calendar constants below;
        // any other value falls through to the empty string.
        switch (TimeUtils.getCalendarField(timestamp, Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY: return StringDecoder3.decode("");
            case Calendar.MONDAY: return StringDecoder3.decode("");
            case Calendar.TUESDAY: return StringDecoder3.decode("");
            case Calendar.WEDNESDAY: return StringDecoder3.decode("");
            case Calendar.THURSDAY: return StringDecoder3.decode("");
            case Calendar.FRIDAY: return StringDecoder3.decode("");
            case Calendar.SATURDAY: return StringDecoder3.decode("");
        }
        return "";
    }


    /**
     * Static helper for the close button lambda; it dismisses the given dialog and ignores the
     * clicked view.
     */
    private static void onCloseClick(BaseDialog dialog, View view) {
        dialog.dismiss();
    }


    @Override
    public void bindDialog(BaseDialog dialog) {
        super.bindDialog(dialog);

        TextView date = dialog.findViewById(R.id.view_Time);
        // MessageFormat gets two arguments: the timestamp formatted with a SimpleDateFormat built
        // from a decoded pattern in the default locale, and the weekday label.
        date.setText(MessageFormat.format(StringDecoder3.decode(""), TimeUtils.formatTime(timestamp, new SimpleDateFormat(StringDecoder3.decode(""))), weekdayText()));

        // The close button id comes from com.third.party.tts.R, while every other id comes from
        // the app's R class.
        dialog.findViewById(com.third.party.tts.R.id.view_Close).setOnClickListener(v -> onCloseClick(dialog, v));

        TextView temperature = dialog.findViewById(R.id.view_Temperature);
        TextView weather = dialog.findViewById(R.id.view_Weather);
        TextView aqi = dialog.findViewById(R.id.view_Aqi);
        TextView wind = dialog.findViewById(R.id.view_Wind);

        // Realtime is checked first, so when both sources are set the daily item is ignored.
        if (dailyItem != null || realtime != null) {
            if (realtime != null) {
                dialog.findViewById(R.id.group_Weather).setVisibility(View.VISIBLE);
                // Each realtime field is dereferenced directly, so every nested bean used here
                // must be non-null.
                temperature.setText(MessageFormat.format(StringDecoder3.decode(""), realtime.getTemperatureMin(), realtime.getTemperatureMax()));
                weather.setText(realtime.getSkycon_08h_20h().getText());
                aqi.setText(MessageFormat.format(StringDecoder3.decode(""),  realtime.getAqi().getValue(), realtime.getAqiEnum().getNames()));
                aqi.setCompoundDrawables(ResourceUtils.getDrawable(realtime.getAqiEnum().getLogo()), null, null, null);
                wind.setText(MessageFormat.format(StringDecoder3.decode(""), realtime.getDirection().getDesc(), realtime.getSpeed().getLevel()));
            } else {
                dialog.findViewById(R.id.group_Weather).setVisibility(View.VISIBLE);
                temperature.setText(MessageFormat.format(StringDecoder3.decode(""), dailyItem.getTemperatureMin(), dailyItem.getTemperatureMax()));
                weather.setText(dailyItem.getSkycon_08h_20h().getText());
                aqi.setText(MessageFormat.format(StringDecoder3.decode(""),  dailyItem.getAqi().getValue(), dailyItem.getAqiEnum().getNames()));
                aqi.setCompoundDrawables(ResourceUtils.getDrawable(dailyItem.getAqiEnum().getLogo()), null, null, null);
                // The daily branch describes wind by average direction and the numeric average
                // speed, whereas the realtime branch uses the speed level.
                wind.setText(MessageFormat.format(StringDecoder3.decode(""), dailyItem.getDirection_avg().getDesc(), dailyItem.getSpeed_avg().getValue()));
            }
        } else {
            // With no data, the weather group is not made visible and the text views keep whatever
            // the layout gives them.
            dialog.findViewById(R.id.group_Unknown).setVisibility(View.VISIBLE);
        }
    }


    //~ Setter



    public void setTimestamp(long val) {
        // Read only when bindDialog runs, so it must be set before the dialog is bound.
        this.timestamp = val;
    }


    /**
     * Takes priority over the daily item whenever it is non-null.
     */
    public void setRealtime(WeatherData.BeanRealtime realtime) {
        this.realtime = realtime;
    }


    public void setDailyItem(WeatherData.BeanDaily.BeanItem dailyItem) {
        this.dailyItem = dailyItem;
    }

    /**
     * Returns WeatherCardWeatherCard for this class; the chain Alt to B to this method to C also
     * ends at getSimpleName, so every name helper returns the same value.
     */
    public String getDoubledClassName() {
        String name = getDoubledClassNameC();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameAlt() {
        String name = getDoubledClassNameB();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameB() {
        String name = getDoubledClassName();
        name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getDoubledClassNameC() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void warmUpLong() {
        for (int i = 0; i < 78; i++) {
        }
    }

    public void warmUpShort() {
        for (int i = 0; i < 48; i++) {
        }
    }
}
