package app.ui;

/** The converter family of SizeProvider and PeriodResolver. */
public interface Sized {
}
