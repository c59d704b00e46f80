package common;

import android.content.Context;

import com.calendar.CommData.DateInfo;

import java.util.ArrayList;
import java.util.List;

import app.calendar.almanac.model.AlmanacDay;
import app.calendar.almanac.network.api.response.luckday.LuckDayData;

/**
 * The good-day finder's state: the days on show, of which only the first FREE_DAYS show in full until a
 * reward video unlocks the rest (never locked for VIP); the selected day; the server's recommendations.
 */
public final class CalendarState {
    /** How many of the days on show a user sees without watching the reward video. */
    private static final int FREE_DAYS = 3;
    private static CalendarState instance;

    private final List<AlmanacDay> displayDays = new ArrayList<>();
    private boolean unlocked;
    private boolean refreshing;
    private DateInfo selectedDate;
    private LuckDayData luckDayData;

    private CalendarState() {
    }

    public static synchronized CalendarState getInstance(Context context) {
        if (instance == null) {
            instance = new CalendarState();
        }
        return instance;
    }

    public void setSelectedDate(DateInfo date) {
        selectedDate = date;
    }

    /** The days on show, in the finder's suitable or avoid mode. */
    public void setDisplayDays(List<AlmanacDay> days, boolean suitable) {
        displayDays.clear();
        displayDays.addAll(days);
    }

    public boolean isDayBlocked(AlmanacDay day) {
        return isBlocked(displayDays.indexOf(day));
    }

    public boolean isDateBlocked(DateInfo date) {
        for (int i = 0; i < displayDays.size(); i++) {
            DateInfo shown = displayDays.get(i).date;
            if (shown.year == date.year && shown.month == date.month && shown.day == date.day) {
                return isBlocked(i);
            }
        }
        return false;
    }

    private boolean isBlocked(int index) {
        return !unlocked && !AppEnv.isVip() && index >= FREE_DAYS;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Whether the days on show are being reloaded. */
    public boolean isBusy() {
        return refreshing;
    }

    /** Whether a reward video can unlock the locked days: this build has the reward slot. */
    public boolean isRewardEnabled() {
        return true;
    }

    /** What the reward video gives: the days past the free ones. */
    public Integer getRewardInfo() {
        return FREE_DAYS;
    }

    public LuckDayData getLuckDayData() {
        return luckDayData;
    }

    public void setLuckDayData(LuckDayData luckDayData) {
        this.luckDayData = luckDayData;
    }
}
