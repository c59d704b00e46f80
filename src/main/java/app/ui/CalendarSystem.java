package app.ui;

/** The calendar system PeriodResolver works in. */
public interface CalendarSystem {
}
