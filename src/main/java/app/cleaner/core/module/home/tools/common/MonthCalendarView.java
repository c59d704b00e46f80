/*
 * The view keeps the shown year and month and the selected day as shared state, and every change
 * goes through scrollToDate, which rebuilds all six week rows from scratch. The constructor,
 * setSchemeDate, a tap and a swipe each end in that one method, so scheme badges and the selection
 * are reapplied on each redraw. Taps are handled by the rows themselves; the layout only
 * intercepts a finished horizontal swipe.
 */
package app.cleaner.core.module.home.tools.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.cleaner.core.lib.calendar.view.base.CalendarDay;
import app.ui.Clock;

/**
 * A month calendar: a row of week-day names over six weeks of CalendarDayView cells, Sunday first. A tap
 * selects a day (one of a neighbouring month moves there); a swipe across goes to the next or previous
 * month and selects its first day (today in today's month). Either way the listener hears the day.
 */
public class MonthCalendarView extends LinearLayout {
    /**
     * The labels start on Sunday, matching the Sunday offset applied in scrollToDate.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Six rows fit any month: a 31-day month whose first day is a Saturday needs 6 + 31 = 37
     * cells, more than five rows of seven.
     */
    private final List<CalendarDayView> weeks = new ArrayList<>();
    /**
     * A swipe must move more than four times this distance.
     */
    private final int touchSlop;
    /**
     * Starts empty so the constructor's first scrollToDate can look up badges before setSchemeDate
     * is called.
     */
    private Map<String, CalendarDay> schemes = Collections.emptyMap();
    private OnDateSelectedListener listener;
    private int year;
    private int month;
    /**
     * Set by every scrollToDate, so it is non-null once the constructor finishes; setSchemeDate
     * relies on this.
     */
    private CalendarDay selected;
    /**
     * Recorded on ACTION_DOWN and compared on ACTION_UP to tell a swipe from a tap.
     */
    private float downX;
    private float downY;

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            header.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Each week row is 52dp tall.
        int rowHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics()));
        for (int i = 0; i < 6; i++) {
            CalendarDayView week = new CalendarDayView(context);
            weeks.add(week);
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
        Calendar today = today();
        // The view opens on today's month with today selected.
        scrollToDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the date's month with the date selected. */
    public void scrollToDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        selected = new CalendarDay(year, month, day);
        // cursor.clear() drops the current time fields, so the calendar holds only the first day
        // of the month.
        Calendar cursor = Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st: if the 1st is a Wednesday, DAY_OF_WEEK is
        // 4, so the cursor moves back 3 days; if the 1st is a Sunday, it does not move.
        cursor.add(Calendar.DAY_OF_MONTH, -(cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (CalendarDayView week : weeks) {
            List<CalendarDay> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                CalendarDay cell = new CalendarDay(cursor.get(Calendar.YEAR), cursor.get(Calendar.MONTH) + 1, cursor.get(Calendar.DAY_OF_MONTH));
                // Only the month number is compared; the leading and trailing cells of the
                // neighbouring months get false.
                cell.setCurrentMonth(cell.getMonth() == month);
                // The cells are new objects on each rebuild, so badges are copied in from the map
                // using the yyyyMMdd key.
                CalendarDay scheme = schemes.get(cell.toString());
                if (scheme != null) {
                    cell.setScheme(scheme.getScheme(), scheme.getSchemeColor());
                }
                days.add(cell);
                cursor.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Every row receives the same selected day and the same callback, so a tap in any row
            // goes to select.
            week.setup(days, selected, this::select);
        }
    }

    /** The days to badge, by CalendarDay.toString(). */
    public void setSchemeDate(Map<String, CalendarDay> dates) {
        schemes = dates;
        // Redraws the shown month with the new badges while keeping the current selection.
        scrollToDate(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    /**
     * Rebuilds first, so a tapped day from a neighbouring month moves the view to that month
     * before the listener is told.
     */
    private void select(CalendarDay day) {
        scrollToDate(day.getYear(), day.getMonth(), day.getDay());
        if (listener != null) {
            listener.onDateSelected(day.getYear(), day.getMonth(), day.getDay());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // Both tests must pass: with a touch slop of 8 px, a release 100 px left and 30 px
            // down counts as a swipe, because 100 > 32 and 100 > 60.
            if (Math.abs(dx) > touchSlop * 4 && Math.abs(dx) > Math.abs(event.getY() - downY) * 2) {
                Calendar first = Calendar.getInstance();
                first.clear();
                first.set(year, month - 1, 1);
                // A leftward swipe (negative dx) goes to the next month and a rightward one to the
                // previous; Calendar rolls the year, so January back gives December of the year
                // before.
                first.add(Calendar.MONTH, dx < 0 ? 1 : -1);
                Calendar today = today();
                // Compares both year and month with today, so the selection lands on today only in
                // today's own month.
                boolean thisMonth = first.get(Calendar.YEAR) == today.get(Calendar.YEAR) && first.get(Calendar.MONTH) == today.get(Calendar.MONTH);
                select(new CalendarDay(first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1,
                        thisMonth ? today.get(Calendar.DAY_OF_MONTH) : 1));
                // Intercepting the ACTION_UP sends the touched row an ACTION_CANCEL instead, so
                // the swipe does not also select the day under the finger.
                return true;
            }
        }
        // Every other event passes through to the rows, so their own ACTION_UP handling turns a
        // tap into a selection.
        return false;
    }

    /**
     * Reads the time from Clock.INSTANCE, the same source CalendarDay uses for its today flag, so
     * both agree on which day is today.
     */
    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(Clock.INSTANCE.now());
        return today;
    }
}
