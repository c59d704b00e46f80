/*
 * Draws one calendar cell on top of CalendarBaseView. It draws a filled circle behind today, a
 * corner dot with scheme text for days that have a scheme, a bottom marker dot, and the day number
 * above its lunar text. resizeContent sizes the circle and the solar-term text from the base
 * class's cell size and lunar paint, so it must run before drawing; until then circleRadius stays
 * 0. drawDay recolours several inherited text paints on every call, so colour state is shared
 * between cells.
 */
package app.cleaner.core.module.home.tools.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.text.TextUtils;

import app.cleaner.core.lib.calendar.view.base.CalendarBaseView;
import app.cleaner.core.lib.calendar.view.base.CalendarDay;

public class CalendarDayView extends CalendarBaseView {

    private int circleRadius;//选中圆圈的半径

    private Paint  schemeTextPaint  = new Paint();//标记的文本
    private Paint  solarTermPaint   = new Paint();//节假日颜色
    private Paint  markerPaint      = new Paint();//底部标记
    private Paint  todayPaint       = new Paint();//当天背景色
    private Paint  schemeDotPaint   = new Paint();//标记的圆形
    private int    margin;
    private float  schemeRadius;//标记圆点半径
    private float  dotRadius;//底部标记圆点半径
    private float  textBaseline;

    public CalendarDayView(Context context) {
        super(context);

        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(Color.WHITE);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        //节假日颜色
        solarTermPaint.setColor(0xff489dff);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Align.CENTER);

        //标记颜色
        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Align.CENTER);
        schemeDotPaint.setFakeBoldText(true);
        schemeDotPaint.setColor(Color.WHITE);

        //日历项底部标记
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.FILL);
        markerPaint.setTextAlign(Align.CENTER);
        markerPaint.setColor(0xffff0000);

        //今日背景色
        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(0xffeaeaea);

        schemeRadius = dpToPx(getContext(), 7);
        margin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        //标记文本基线
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        // Baseline offset for the corner scheme text, taken from schemeDotPaint's font metrics:
        // the dot radius plus half the line height, minus the descent, moved down a further 1dp.
        // drawDay adds this offset to margin.
        textBaseline = schemeRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dpToPx(getContext(), 1);


    }


    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 7dp gives
        // 19.25 + 0.5 = 19.75, which is stored as 19.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void resizeContent() {
        solarTermPaint.setTextSize(curMonthLunarTextPaint.getTextSize());
        // The integer division runs first, so the radius comes out just under half the shorter
        // side: for a 100-pixel side, 100 / 11 = 9, and 9 times 5 is 45.
        circleRadius = Math.min(itemWidth, itemHeight) / 11 * 5;
    }


    @Override
    public boolean drawSelectedBackground(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        // Centred in the cell at column offset x, using the radius that resizeContent computed.
        canvas.drawCircle(x + itemWidth / 2, itemHeight / 2, circleRadius, this.selectedPaint);
        return true;
    }

    @Override
    public void drawBottomMarker(Canvas canvas, CalendarDay calendar, int x) {
        if (isInCurrentMonth(calendar)) {
            // The constructor's marker colour is replaced here on every call. Days inside the
            // current month get one colour, and all other days get another.
            markerPaint.setColor(0xFFFFFFFF);
        } else {
            markerPaint.setColor(0xFF888888);
        }
        // The marker sits three margins above the cell bottom; with a margin of 8 px that is 24 px
        // up.
        canvas.drawCircle(x + itemWidth / 2, itemHeight - margin * 3, dotRadius, markerPaint);
    }

    @Override
    public void drawDay(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        // The day number is lifted by a sixth of the cell height and the lunar text lowered by a
        // tenth. For a 120-pixel cell that places them at textBaseLine - 20 and textBaseLine + 12.
        int top = -itemHeight / 6;

        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, itemHeight / 2, circleRadius, todayPaint);
        }

        if (hasScheme) {
            // The dot centre is inset by margin from the top and right, then shifted left by half
            // its radius. The scheme text starts a full radius left of the right inset and uses
            // the scheme's own colour, while the dot keeps schemeDotPaint's colour.
            canvas.drawCircle(x + itemWidth - margin - schemeRadius / 2, margin + schemeRadius, schemeRadius, schemeDotPaint);

            schemeTextPaint.setColor(calendar.getSchemeColor());
            String scheme = calendar.getScheme();
            canvas.drawText(scheme, (x + itemWidth - margin) - schemeRadius, margin + textBaseline, schemeTextPaint);
        }

        // Both branches set the same six inherited paints, so each call overwrites colours left by
        // the previous cell. These colours must be set before the text below is drawn.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            curMonthTextPaint.setColor(0xff489dff);
            curMonthLunarTextPaint.setColor(0xff489dff);
            schemeDayTextPaint.setColor(0xff489dff);
            schemeLunarTextPaint.setColor(0xff489dff);
            otherMonthLunarTextPaint.setColor(0xff489dff);
            otherMonthTextPaint.setColor(0xff489dff);
        } else {
            curMonthTextPaint.setColor(0xff333333);
            curMonthLunarTextPaint.setColor(0xffcfcfcf);

            schemeDayTextPaint.setColor(0xff333333);
            schemeLunarTextPaint.setColor(0xffcfcfcf);

            otherMonthTextPaint.setColor(0xffe1e1e1);
            otherMonthLunarTextPaint.setColor(0xffe1e1e1);
        }

        // Paints are chosen by priority: selection first, then scheme, then plain. In the plain
        // branch the day number prefers today's paint over the month paints. The lunar line
        // prefers today, then a non-empty solar term, then the month paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine + top, selectTextPaint);
            canvas.drawText(calendar.getLunar(), cx, textBaseLine + itemHeight / 10, selectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine + top,
                calendar.isCurrentMonth() ? schemeDayTextPaint : otherMonthTextPaint);
            // In a scheme cell, a non-empty solar term switches the lunar line to solarTermPaint,
            // whose size follows the lunar paint once resizeContent has run.
            canvas.drawText(calendar.getLunar(), cx, textBaseLine + itemHeight / 10,
                !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : schemeLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, textBaseLine + top,
                calendar.isCurrentDay() ? curDayTextPaint :
                    calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);


            canvas.drawText(calendar.getLunar(), cx, textBaseLine + itemHeight / 10,
                calendar.isCurrentDay() ? curDayLunarTextPaint :
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint :
                        calendar.isCurrentMonth() ? curMonthLunarTextPaint : otherMonthLunarTextPaint);
        }
    }

    /**
     * Calls getDoubledClassName and discards its result. It returns the simple name twice, for
     * example "CalendarDayViewCalendarDayView", or the empty string for an anonymous subclass.
     */
    public String getDoubledSimpleName() {
        getDoubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getDoubledClassName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Counts to 72 with no other effect; the other idle methods differ only in their count.
     */
    public void idleLoop() {
        for (int i = 0; i < 72; i++) {
            // empty loop
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 40; i++) {
            // empty loop
        }
    }

    public void idleWait() {
        for (int i = 0; i < 86; i++) {
            // empty loop
        }
    }

    public void idleTick() {
        for (int i = 0; i < 21; i++) {
            // empty loop
        }
    }
}
