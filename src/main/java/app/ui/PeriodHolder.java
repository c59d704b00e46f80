package app.ui;

/** The period that PeriodResolver fills. */
public interface PeriodHolder {
}
