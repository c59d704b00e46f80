/*
 * onCreateView inflates the layout, registers show as the calendar's date listener, and shows the
 * day given by Clock. show builds the AlmanacDay for a year, 1-based month and day, and fills each
 * text view through a formatted string resource. The suitable and avoid lists become chips, and
 * each chip starts SuitableAvoidActivity with its item under the "good_day_detail" extra. root,
 * kept from onCreateView, is where show, text and items find their views.
 */
package app.common.lib.feature.almanac.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.candroidire.projects.ctsknow.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import almanac.goodday.SuitableAvoidActivity;
import app.calendar.almanac.model.AlmanacDay;
import app.calendar.almanac.model.TimeLuckyEntity;
import app.cleaner.core.module.home.tools.common.MonthCalendarView;
import app.ui.Clock;
import common.DateFormatUtils;

/**
 * The Almanac tab: a month calendar and the selected day's almanac (today's at first) from the lunar
 * library. A tap on a day shows that day; a tap on one of its suitable or avoid items opens the good-day
 * finder for that item.
 */
public class AlmanacFragment extends Fragment {
    private View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_almanac, container, false);
        ((MonthCalendarView) root.findViewById(R.id.almanac_calendar)).setOnDateSelectedListener(this::show);
        Calendar today = Calendar.getInstance();
        // Clock's time is read as epoch milliseconds, so the starting day follows Clock rather
        // than the Calendar default.
        today.setTimeInMillis(Clock.INSTANCE.now());
        // Calendar.MONTH is 0-based, so adding 1 gives the 1-based month that show expects: March
        // is 2 here and 3 in show.
        show(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        return root;
    }

    private void show(int year, int month, int day) {
        AlmanacDay almanac = AlmanacDay.of(year, month, day);
        Calendar date = Calendar.getInstance();
        // This undoes that shift for Calendar, so show's month 3 is set as 2.
        date.set(year, month - 1, day);
        text(R.id.almanac_solar_date, getString(R.string.almanac_solar_date, year, month, day) + " " + DateFormatUtils.getWeekName(date));
        text(R.id.almanac_lunar_date, getString(R.string.almanac_lunar_month_day, almanac.chinaMonth, almanac.chinaDay));
        text(R.id.almanac_ganzhi, getString(R.string.suitable_avoid_detail_item_lunar_desc, almanac.almancYear, almanac.almancMonth,
                almanac.almancDay, almanac.chinaZodiac));
        items(R.id.almanac_suitable_items, almanac.suitable);
        items(R.id.almanac_avoid_items, almanac.avoid);
        text(R.id.almanac_duty_god, getString(R.string.suitable_avoid_detail_zhishen, almanac.dutyGod));
        text(R.id.almanac_jc12_god, getString(R.string.suitable_avoid_detail_shiershen, almanac.jc12God));
        text(R.id.almanac_star28, getString(R.string.suitable_avoid_detail_xingsu, almanac.star28));
        List<String> lucky = new ArrayList<>();
        for (TimeLuckyEntity time : almanac.timeLuckyEntityList) {
            // An hour is kept when its luck text equals the suitable resource string. Each
            // simpleTimeChina is added once, even when several entries share it.
            if (time.luck.equals(getString(R.string.almanac_suit_avoid_suit)) && !lucky.contains(time.simpleTimeChina)) {
                lucky.add(time.simpleTimeChina);
            }
        }
        // The hours are joined with spaces, so when none are found the inserted part is empty.
        text(R.id.almanac_lucky_hours, getString(R.string.almanac_lucky_hours, String.join(" ", lucky)));
    }

    private void text(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The items as chips; each opens the good-day finder for itself. */
    private void items(int id, List<String> items) {
        ViewGroup box = root.findViewById(id);
        // Old chips are removed first, because show runs again for each picked date.
        box.removeAllViews();
        for (String item : items) {
            TextView chip = (TextView) getLayoutInflater().inflate(R.layout.item_almanac_keyword, box, false);
            chip.setText(item);
            chip.setOnClickListener(v -> startActivity(new Intent(requireContext(), SuitableAvoidActivity.class)
                    .putExtra("good_day_detail", item)));
            box.addView(chip);
        }
    }
}
