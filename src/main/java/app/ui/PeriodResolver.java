/*
 * Contract for mapping an object to a Joda PeriodType and writing its value into a PeriodHolder
 * with a given CalendarSystem.
 */
package app.ui;

import org.joda.time.PeriodType;

/**
 * 日期单元解析接口
 */
public interface PeriodResolver extends Sized {

    PeriodType getPeriodType(Object value);

    void apply(PeriodHolder period, Object value, CalendarSystem translator);

}
