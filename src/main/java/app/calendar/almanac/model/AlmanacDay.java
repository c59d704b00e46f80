/*
 * Builds one Gregorian day's almanac entry through the lunar calendar library. of() converts the
 * date to its lunar day, then copies the lunar month and day names, the stem-branch names, the
 * zodiac, the day's gods and star, each two-hour period's luck, and the day's suitable and avoid
 * lists. It also words the day's distance from the app clock's today.
 */
package app.calendar.almanac.model;

import com.calendar.CommData.DateInfo;
import com.candroidire.projects.ctsknow.R;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.base.common.fix.util.AppContextHolder;
import app.ui.Clock;

/** One day's almanac, as the lunar library gives it. */
public class AlmanacDay {
    public DateInfo date;
    public String chinaMonth;
    public String chinaDay;
    /** How far the day is from today: 今天, N天后, N天前. */
    public String afterDatesAsBeginDate;
    public String almancYear;
    public String almancMonth;
    public String almancDay;
    public String chinaZodiac;
    public String dutyGod;
    public String jc12God;
    public String star28;
    /**
     * Starts empty; of() appends one entry per period, so it is filled once per instance.
     */
    public List<TimeLuckyEntity> timeLuckyEntityList = new ArrayList<>();
    public List<String> suitable;
    public List<String> avoid;

    public static AlmanacDay of(int year, int month, int day) {
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        AlmanacDay almanac = new AlmanacDay();
        almanac.date = new DateInfo(year, month, day);
        almanac.chinaMonth = lunar.getMonthInChinese();
        almanac.chinaDay = lunar.getDayInChinese();
        // Whole days from today to this date: tomorrow gives 1, yesterday gives -1, today gives 0.
        int days = solar.subtract(Solar.fromDate(new Date(Clock.INSTANCE.now())));
        // For -3 the days-before string is chosen and given 3, since the sign only picks the
        // string.
        almanac.afterDatesAsBeginDate = days == 0 ? AppContextHolder.get().getString(R.string.almanac_today)
                : AppContextHolder.get().getString(days > 0 ? R.string.almanac_days_after : R.string.almanac_days_before, Math.abs(days));
        almanac.almancYear = lunar.getYearInGanZhi();
        almanac.almancMonth = lunar.getMonthInGanZhi();
        almanac.almancDay = lunar.getDayInGanZhi();
        almanac.chinaZodiac = lunar.getYearShengXiao();
        almanac.dutyGod = lunar.getDayTianShen();
        almanac.jc12God = lunar.getZhiXing();
        // Three library values joined with no separator.
        almanac.star28 = lunar.getXiu() + lunar.getZheng() + lunar.getAnimal();
        for (LunarTime time : lunar.getTimes()) {
            // Time reads like "23:00-00:59"; the branch name gets 时 appended.
            almanac.timeLuckyEntityList.add(new TimeLuckyEntity(time.getTianShenLuck(), time.getMinHm() + "-" + time.getMaxHm(), time.getZhi() + "时"));
        }
        almanac.suitable = lunar.getDayYi();
        almanac.avoid = lunar.getDayJi();
        return almanac;
    }
}
