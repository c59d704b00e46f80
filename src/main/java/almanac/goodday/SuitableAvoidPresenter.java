/*
 * Drives the good-day screen from a keyword and a current date. On create it resets to today and
 * scans that month, then fetches luckday recommendations into the shared CalendarState. Each scan
 * copies the year, month and keyword, then walks every day of that month on a background thread.
 * It collects the days whose avoid or suitable items contain the keyword, then posts badges and
 * lists back to the main thread. A tapped date in the shown month only updates the view; a date in
 * another month starts a new scan.
 */
package almanac.goodday;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.calendar.CommData.DateInfo;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.calendar.almanac.model.AlmanacDay;
import app.calendar.almanac.model.AlmanacDetail;
import app.calendar.almanac.network.api.response.luckday.LuckDayData;
import app.cleaner.core.lib.calendar.view.base.CalendarDay;
import app.cleaner.core.module.home.tools.common.MonthCalendarView;
import app.fetch.policy.ApiClient;
import app.ui.ClientHolder;
import app.ui.Clock;
import app.ui.ResultListener;
import common.CalendarState;
import kotlin.Unit;

/**
 * The good-day finder's logic: for the keyword and the month of the current date, the days whose suitable
 * items hold the keyword and those whose avoid items do (worked out off the main thread), badged 宜 / 忌 on
 * the calendar; a tap on the calendar moves the current date; the server's recommendations.
 */
public class SuitableAvoidPresenter implements LifecycleObserver {
    /**
     * Shared by every presenter and backed by one thread, so scans run one at a time in the order
     * they are submitted.
     */
    private static final Executor WORKER = Executors.newSingleThreadExecutor();
    /**
     * ARGB with full alpha; 宜 badges use this color and 忌 badges the next one.
     */
    private static final int SUITABLE_COLOR = 0xffd2413e;
    private static final int AVOID_COLOR = 0xff475d9a;

    private final Context context;
    private final SuitableAvoidContract.SuitableAvoidView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String keyword;
    /**
     * Set from the Clock when the presenter is built, with a 1-based month.
     */
    private DateInfo currentDate = today();
    private boolean suitable = true;
    /**
     * Set on ON_DESTROY; a scan that finishes later drops its results instead of touching the
     * view.
     */
    private boolean destroyed;

    public SuitableAvoidPresenter(Context context, SuitableAvoidContract.SuitableAvoidView view, MonthCalendarView calendarView,
            String keyword) {
        this.context = context;
        this.view = view;
        this.keyword = keyword;
        calendarView.setOnDateSelectedListener(this::selectDate);
        // Stores in the shared CalendarState whether the client has this keyword unlocked; this is
        // checked only here, not after setKeyword.
        CalendarState.getInstance(context).setUnlocked(ClientHolder.getInstance(context).getClient().isUnlocked(keyword));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        load();
        // Only the success callback acts: it stores the data in CalendarState and signals a
        // refresh, while the other three return without effect.
        ApiClient.INSTANCE.get("luckday", Collections.emptyMap(), LuckDayData.class, new ResultListener<LuckDayData>(
                () -> Unit.INSTANCE, error -> Unit.INSTANCE, data -> {
                    CalendarState.getInstance(context).setLuckDayData(data);
                    view.onDataRefreshed();
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        destroyed = true;
    }

    private static DateInfo today() {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(Clock.INSTANCE.now());
        // Calendar months are 0-based, so one is added: a time in March gives month 3.
        return new DateInfo(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private void selectDate(int year, int month, int day) {
        // Compared before currentDate is replaced. Moving from month 3 to month 4 of one year
        // rescans, while a tap within month 3 only reports the date to the view.
        boolean otherMonth = year != currentDate.year || month != currentDate.month;
        currentDate = new DateInfo(year, month, day);
        view.setTitleText(String.valueOf(month), String.valueOf(day));
        if (otherMonth) {
            loadDetail(suitable);
        } else {
            view.onDateSelected(year, month, day);
        }
    }

    /** Milliseconds from now to the start of the date (negative for a past date). */
    public long getDelayMillis(DateInfo date) {
        Calendar start = Calendar.getInstance();
        start.clear();
        // clear() zeroes the time fields, so this is local midnight of the date; the month goes
        // back to 0-based.
        start.set(date.year, date.month - 1, date.day);
        return start.getTimeInMillis() - Clock.INSTANCE.now();
    }

    public DateInfo getCurrentDate() {
        return currentDate;
    }

    public int getCurrentMonth() {
        return currentDate.month;
    }

    public String getCurrentKeyword() {
        return keyword;
    }

    /**
     * Stores the keyword only; the badges keep showing the old keyword until reloadKeyword or
     * another scan runs.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void reloadKeyword() {
        loadDetail(suitable);
    }

    /** Works out the current month's days for the keyword, then shows them; the mode is kept for reloads. */
    public void loadDetail(boolean suitable) {
        this.suitable = suitable;
        int year = currentDate.year;
        int month = currentDate.month;
        String forKeyword = keyword;
        view.showLoading();
        CalendarState.getInstance(context).setRefreshing(true);
        // The task uses the copies taken above, so a tap or setKeyword during the scan cannot mix
        // months or keywords into one result.
        WORKER.execute(() -> {
            AlmanacDetail detail = new AlmanacDetail();
            Map<String, CalendarDay> schemes = new HashMap<>();
            Calendar cursor = Calendar.getInstance();
            cursor.clear();
            // Starting at the first of the month makes getActualMaximum return the month's length,
            // e.g. 29 for February of a leap year.
            cursor.set(year, month - 1, 1);
            for (int day = 1; day <= cursor.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
                AlmanacDay almanac = AlmanacDay.of(year, month, day);
                CalendarDay badge = new CalendarDay(year, month, day);
                // Each day gets at most one badge. A day in both lists has 宜 set after 忌 on the
                // same badge and key, so 宜 is the last scheme set.
                if (almanac.avoid.contains(forKeyword)) {
                    detail.avoidDateList.add(almanac);
                    badge.setScheme("忌", AVOID_COLOR);
                    schemes.put(badge.toString(), badge);
                }
                if (almanac.suitable.contains(forKeyword)) {
                    detail.suitableDateList.add(almanac);
                    badge.setScheme("宜", SUITABLE_COLOR);
                    schemes.put(badge.toString(), badge);
                }
            }
            main.post(() -> {
                if (destroyed) {
                    return;
                }
                // The view gets the badges first, then the detail lists, then a refresh signal.
                view.hideLoading();
                view.setSchemeDates(schemes);
                view.onAlmanacLoaded(detail);
                view.onDataRefreshed();
            });
        });
    }

    /** Back to today's month. */
    public void load() {
        // Drops any tapped date in favour of today before rescanning.
        currentDate = today();
        view.setTitleText(String.valueOf(currentDate.month), String.valueOf(currentDate.day));
        loadDetail(suitable);
    }

    public void reload() {
        loadDetail(suitable);
    }

    /** A locked day was tapped: offer the reward video. */
    public void onDateBlocked() {
        view.requestUnlock();
    }

    /** A day's row is on show: the presenter keeps nothing of it. */
    public void notifyDate(DateInfo date) {
    }

    /** The reward video paid: the days are shown again, unlocked. */
    public void onAdClosed() {
        loadDetail(suitable);
    }
}
