package app.cleaner.core.lib.calendar.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One week row of a month calendar, seven cells across. It sets up the paints and cell size and calls the
 * drawing hooks for each day: the selected background first, then the bottom marker of a day with a
 * scheme, then the day itself. A tap on a cell goes to the listener.
 */
public abstract class CalendarBaseView extends View {
    protected int itemWidth;
    protected int itemHeight;
    /** The baseline that centres a line of day text in a cell. */
    protected float textBaseLine;
    protected Paint curMonthTextPaint = new Paint();
    protected Paint curMonthLunarTextPaint = new Paint();
    protected Paint otherMonthTextPaint = new Paint();
    protected Paint otherMonthLunarTextPaint = new Paint();
    protected Paint schemeDayTextPaint = new Paint();
    protected Paint schemeLunarTextPaint = new Paint();
    protected Paint selectTextPaint = new Paint();
    protected Paint selectedLunarTextPaint = new Paint();
    protected Paint curDayTextPaint = new Paint();
    protected Paint curDayLunarTextPaint = new Paint();
    protected Paint selectedPaint = new Paint();

    private List<CalendarDay> days = new ArrayList<>();
    private CalendarDay selected;
    private OnDayClickListener listener;

    public interface OnDayClickListener {
        void onDayClick(CalendarDay day);
    }

    public CalendarBaseView(Context context) {
        super(context);
        float daySize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        float lunarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{curMonthTextPaint, otherMonthTextPaint, schemeDayTextPaint, selectTextPaint, curDayTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(daySize);
        }
        for (Paint paint : new Paint[]{curMonthLunarTextPaint, otherMonthLunarTextPaint, schemeLunarTextPaint, selectedLunarTextPaint,
                curDayLunarTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(lunarSize);
        }
        selectTextPaint.setColor(Color.WHITE);
        selectedLunarTextPaint.setColor(Color.WHITE);
        curDayTextPaint.setColor(0xffd2413e);
        curDayLunarTextPaint.setColor(0xffd2413e);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xffd2413e);
    }

    /** The row's seven days, the selected one (or null) and who hears taps. */
    public void setup(List<CalendarDay> days, CalendarDay selected, OnDayClickListener listener) {
        this.days = days;
        this.selected = selected;
        this.listener = listener;
        invalidate();
    }

    protected boolean isInCurrentMonth(CalendarDay day) {
        return day.isCurrentMonth();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / 7;
        itemHeight = h;
        Paint.FontMetrics metrics = curMonthTextPaint.getFontMetrics();
        textBaseLine = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        resizeContent();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < days.size(); i++) {
            CalendarDay day = days.get(i);
            int x = i * itemWidth;
            boolean hasScheme = !TextUtils.isEmpty(day.getScheme());
            boolean isSelected = day.equals(selected);
            boolean drawMarker = !isSelected || drawSelectedBackground(canvas, day, x, hasScheme);
            if (hasScheme && drawMarker) {
                drawBottomMarker(canvas, day, x);
            }
            drawDay(canvas, day, x, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && itemWidth > 0) {
            int column = (int) (event.getX() / itemWidth);
            if (column >= 0 && column < days.size() && listener != null) {
                listener.onDayClick(days.get(column));
            }
            performClick();
        }
        return true;
    }

    /** Sizes that follow the cell size; called once it is known. */
    public abstract void resizeContent();

    /** Draws the selected day's background; true lets its scheme marker be drawn too. */
    public abstract boolean drawSelectedBackground(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme);

    public abstract void drawBottomMarker(Canvas canvas, CalendarDay calendar, int x);

    public abstract void drawDay(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);
}
